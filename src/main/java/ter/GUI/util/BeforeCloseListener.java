package ter.GUI.util;

import java.util.EventListener;

/*
 *	Ecoute la fermeture d'un onglet du composant JTabbedPaneWithCloseIcons.
 */
public interface BeforeCloseListener extends EventListener {

	public void beforeClose(BeforeCloseEvent e);
}
