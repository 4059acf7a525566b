package ter.GUI.mainGUI;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;

import javax.swing.JPanel;

import ter.GUI.util.JTabbedPaneWithCloseIcons;

/**
 * Content of the main window : the top manager's container in the centre and, below it, the
 * panel holding the search results, hidden until a search shows it.
 */
public class JavInContent extends JPanel {
    private Container managerContainer;
    private JPanel panelSearch = new JPanel(new BorderLayout());
    private JTabbedPaneWithCloseIcons jTabbedPaneSearch = new JTabbedPaneWithCloseIcons();

    public JavInContent() {
        super(new BorderLayout());
        panelSearch.setPreferredSize(new Dimension(200, 220));
        panelSearch.setVisible(false);
        add(panelSearch, BorderLayout.SOUTH);
    }

    /**
     * Puts the container of a new top manager in place of the previous one.
     */
    public void setManagerContainer(Container c) {
        if (managerContainer != null) {
            remove(managerContainer);
        }
        managerContainer = c;
        add(c, BorderLayout.CENTER);
        revalidate();
        repaint();
    }

    public JPanel getPanelSearch() {
        return panelSearch;
    }

    public JTabbedPaneWithCloseIcons getJTabbedPaneSearch() {
        return jTabbedPaneSearch;
    }

    /**
     * SimpleSearch gives the panel a new BorderLayout, so the tabbed pane is placed again here.
     */
    public void showResultPanel(boolean show) {
        if (show) {
            panelSearch.add(jTabbedPaneSearch, BorderLayout.CENTER);
        }
        panelSearch.setVisible(show);
        revalidate();
        repaint();
    }
}
