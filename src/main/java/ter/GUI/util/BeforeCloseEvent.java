package ter.GUI.util;

import java.util.EventObject;

/*
 *	Cet evenement est lance lorsque l'utilisateur veut fermer un onglet dans le composant
 *  JTabbedPaneWithCloseIcons.
 */
public class BeforeCloseEvent extends java.util.EventObject {
	/**
	 * The source is the tabbed pane whose tab is about to close.
	 */
	public BeforeCloseEvent(Object source) {
		super(source);
	}
}
