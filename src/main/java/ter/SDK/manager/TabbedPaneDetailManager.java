/*
 * Builds a Swing panel with a closable tabbed pane of detail views, one tab per classifier, under
 * a left-aligned strip that holds a label. The constructor lays out the panel through jbInit and
 * then opens a tab for the inspector's main classifier. addDetailView looks up the registered view
 * and controler plugin classes, creates both by reflection, records the pair and appends the
 * view's container as a new tab.
 */
package ter.SDK.manager;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.SystemColor;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import ter.API.ClassifierAnalyser;
import ter.GUI.util.JTabbedPaneWithCloseIcons;
import ter.SDK.PluginTypes;
import ter.SDK.controler.AbstractControler;
import ter.SDK.controler.DetailControler;
import ter.SDK.view.AbstractView;
import ter.SDK.view.DetailView;

/**
 * A container that displays multiple detail views presented as tabs.
 */
public class TabbedPaneDetailManager
    extends AbstractManager
{
    /**
     * Maps each created controler to the view it drives; entries are only ever added, in
     * addDetailView.
     */
    private Hashtable controlersViews;
    private int index;
    private JPanel globalPanel;

	/**
	 * @see ter.SDK.manager.Manager#getName()
	 */
	public String getName() {
		return this.getClass().getName();
	}
	
	/**
	 * @see ter.SDK.manager.Manager#getViewContainer()
	 */
	public Container getViewContainer()
	{
		return globalPanel;
	}
    /** Creates a detail manager showing the main classifier of the inspector. */
    public TabbedPaneDetailManager(Manager topManager)
    {
        super(topManager);
        // The field initializers further down have already run by now, right after the super call,
        // so jbInit finds the tabbed pane and layouts ready.
        controlersViews = new Hashtable();
        index = 0;
    	globalPanel = new JPanel();

        // the layout
        try {
            // A layout error is only printed; construction goes on and still adds the first tab.
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The manager starts with one tab for the main classifier unless view or controler
        // creation fails.
        addDetailView(getInspector().getMainClassifier());
    }

    /**
     * Adds a detail view containing the specified element analyzer.
     */
    public void addDetailView(ClassifierAnalyser ca)
    {
        Class detailViewClass = getPlugin(PluginTypes.DETAIL_VIEW);
        Class detailControlerClass = getPlugin(PluginTypes.DETAIL_CONTROLER);

        // create the view and controler : if an exception is thrown, abort
        DetailView dv = null;
        DetailControler dc = null;
        try
        {
            // A missing or failing view constructor makes create throw, as does a failed cast.
            dv = (DetailView) AbstractView.create(detailViewClass, ca);
            dc = (DetailControler) AbstractControler.create(detailControlerClass, this, dv);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            JOptionPane.showMessageDialog(getViewContainer(), 
                "Can't create view", 
                "Detail view creation error message",JOptionPane.ERROR_MESSAGE);
        return;
		}
        controlersViews.put(dc, dv);
        String classifierName = ca.getClassAnalysed().getName();
        String shortClassifiername = ClassifierAnalyser.shortName(classifierName);
    	String modifier = ca.modifierToString();

        // insert the view into the tabbed pane
    	if (ca.getClassAnalysed().isInterface())
        {
        	jTabbedPaneDetailView.addTab(shortClassifiername, dv.getViewContainer());
            // The tab was just appended, so its index is getTabCount() - 1.
            jTabbedPaneDetailView.setToolTipTextAt(jTabbedPaneDetailView.getTabCount() - 1, modifier + " " + classifierName);
        }
        else
        {

        	jTabbedPaneDetailView.addTab(shortClassifiername, dv.getViewContainer());
            jTabbedPaneDetailView.setToolTipTextAt(jTabbedPaneDetailView.getTabCount() - 1, modifier + " Class " + classifierName);
        }
    }

    private BorderLayout borderLayout1 = new BorderLayout();
    private JPanel jPanelNbViews = new JPanel();
    private JLabel jLabelNbViews = new JLabel();
    private FlowLayout flowLayout1 = new FlowLayout();
    private JTabbedPaneWithCloseIcons jTabbedPaneDetailView = new JTabbedPaneWithCloseIcons();
    private void jbInit() throws Exception {
        globalPanel.setLayout(borderLayout1);
        jPanelNbViews.setLayout(flowLayout1);
        jLabelNbViews.setToolTipText("The number of classifier opened");
        flowLayout1.setAlignment(FlowLayout.LEFT);
        jTabbedPaneDetailView.setBorder(null);
        // Short.MAX_VALUE in both directions sets no practical cap on the pane's size.
        jTabbedPaneDetailView.setMaximumSize(new Dimension(Short.MAX_VALUE, Short.MAX_VALUE));
        globalPanel.setBackground(SystemColor.control);
        jPanelNbViews.setBorder(BorderFactory.createEtchedBorder());
        // The label strip sits north and the tabbed pane takes the remaining center space.
        globalPanel.add(jPanelNbViews, BorderLayout.NORTH);
        jPanelNbViews.add(jLabelNbViews, null);
        globalPanel.add(jTabbedPaneDetailView, BorderLayout.CENTER);
    }
}
