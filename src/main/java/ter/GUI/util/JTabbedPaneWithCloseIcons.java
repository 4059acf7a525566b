/*
 * Tabbed pane whose tabs carry a CloseTabIcon and close when that icon is clicked. The pane
 * listens to its own mouse clicks. A click inside a tab's icon first notifies the
 * BeforeCloseListeners, then removes the tab and fires a state change.
 */
package ter.GUI.util;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.JTabbedPane;

/** 
  *	JTabbedPaneWithCloseIcons
  *
  */ 
public class JTabbedPaneWithCloseIcons extends JTabbedPane implements MouseListener {
	/**
	 * Keyed by tab title. A title leaves the table only when its tab is closed by a click; after
	 * that the same title can be added again.
	 */
	private Hashtable names = new Hashtable();
	private BeforeCloseEvent beforeCloseEvent = null;
  
	private boolean closeLastTab = true;
  
	public JTabbedPaneWithCloseIcons() {
		this(true);
	}
  
	public JTabbedPaneWithCloseIcons(boolean closeLastTab) {
		super();
		this.addMouseListener(this);
		this.closeLastTab=closeLastTab;

	}


	public void addTab(String title, Component component) {
		addTab(title, component, null, null);
	}
	public void addTab(String title, Component component, String tooltiptext) {
		addTab(title, component, null, tooltiptext);
	}

	public void addTab(String title, Component component, Icon extraIcon, String tooltiptext) {
		// A tab whose title is already present is silently ignored.
		if (!names.containsKey(title)) {
			names.put(title, title);
			// When closeLastTab is false, a tab added to an empty pane gets only extraIcon, which
			// may be null, and no close icon.
			if (this.getTabCount() == 0 && !closeLastTab) 
				super.addTab(title, extraIcon, component, tooltiptext);
			else 
				super.addTab(title, new CloseTabIcon(extraIcon), component, tooltiptext);

		}
	}

	//liste des listener qui doivent etre notifies lorsqu'un onglet est ferme
	public void addBeforeCloseListener(BeforeCloseListener l) {
		listenerList.add(BeforeCloseListener.class, l);
	}

	protected void fireBeforeClose() {
		Object[] listeners = listenerList.getListenerList();
		// Process the listeners last to first, notifying
		// those that are interested in this event
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			// The listener list holds class/listener pairs, so each even slot is a type and the
			// slot after it is the listener. One event, with this pane as source, is made lazily
			// and reused for every close.
			if (listeners[i] == BeforeCloseListener.class) {
				if (beforeCloseEvent == null)
					beforeCloseEvent = new BeforeCloseEvent(this);

				((BeforeCloseListener) listeners[i + 1]).beforeClose(beforeCloseEvent);
			}
		}
	}

	public void mouseClicked(MouseEvent e) {
		int tabNumber = getUI().tabForCoordinate(this, e.getX(), e.getY());

		if (tabNumber < 0)
			return;

		//Le premier onglet n'a pas d'icone de fermeture si closeLastTab est faux.
		if (tabNumber == 0 && !closeLastTab)
			return;

		// The cast relies on the tab having been added with a CloseTabIcon, which the check above
		// covers for tab 0 when closeLastTab is false.
		CloseTabIcon icon = (CloseTabIcon) getIconAt(tabNumber);

		Rectangle rect = icon.getBounds();

		if (rect.contains(e.getX(), e.getY())) {
			// Listeners run before the removal, so the tab is still in the pane when they are
			// told.
			fireBeforeClose();
			names.remove(getTitleAt(tabNumber));

			removeTabAt(tabNumber);

			// fire the change
			this.fireStateChanged();
		}
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

}
