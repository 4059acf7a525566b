package ter.SDK.controler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTree;

import org.junit.Before;
import org.junit.Test;

import ter.GUI.mainGUI.JavInFrame;
import ter.GUI.util.CloseTabIcon;
import ter.GUI.util.JTabbedPaneWithCloseIcons;
import ter.fixture.Gui;

public class TreeHeritageControlerTest {
    private JavInFrame frame;
    private JTree tree;
    private JTabbedPaneWithCloseIcons heritageTabs;

    @Before
    public void openSample() throws Exception {
        frame = Gui.openSample();
        tree = Gui.find(frame.getContentPane(), JTree.class);
        heritageTabs = Gui.find(frame.getContentPane(), JTabbedPaneWithCloseIcons.class);
    }

    private void click(final int x, final int y, final int clicks, final int button) throws Exception {
        Gui.onEdt(new Runnable() {
            public void run() {
                tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, clicks, false, button));
            }
        });
    }

    private void clickRow(int row, int clicks, int button) throws Exception {
        Rectangle r = tree.getRowBounds(row);
        click(r.x + 5, r.y + r.height / 2, clicks, button);
    }

    @Test
    public void aDoubleClickOnAClassOrAnInterfaceOpensItsHeritageTab() throws Exception {
        clickRow(2, 2, MouseEvent.BUTTON1);
        assertEquals("Shape", heritageTabs.getTitleAt(heritageTabs.getSelectedIndex()));

        tree = Gui.find(heritageTabs.getSelectedComponent(), JTree.class);
        tree.expandRow(2);
        tree.expandRow(3);
        assertEquals("ter.fixture.Named", tree.getPathForRow(4).getLastPathComponent().toString());
        clickRow(4, 2, MouseEvent.BUTTON1);
        assertEquals("Named", heritageTabs.getTitleAt(heritageTabs.getSelectedIndex()));
        assertEquals(3, heritageTabs.getTabCount());
    }

    @Test
    public void thePopupOnEmptySpaceIsDisabledAndOnANodeOpensItsViews() throws Exception {
        click(5, tree.getHeight() - 5, 1, MouseEvent.BUTTON3);
        JPopupMenu popup = Gui.waitFor(JPopupMenu.class);
        JMenuItem dac = (JMenuItem) popup.getComponent(0);
        final JMenuItem heritage = (JMenuItem) popup.getComponent(1);
        assertFalse(dac.isEnabled() || heritage.isEnabled());

        clickRow(2, 1, MouseEvent.BUTTON3);
        assertTrue(popup.isShowing() && dac.isEnabled() && heritage.isEnabled());
        Gui.onEdt(new Runnable() {
            public void run() {
                heritage.doClick();
            }
        });
        assertEquals("Shape", heritageTabs.getTitleAt(1));

        Gui.popupCommand(tree, 1, "SHOW_DAC_VIEW");
        JTabbedPaneWithCloseIcons dacTabs = Gui.findAll(frame.getContentPane(), JTabbedPaneWithCloseIcons.class).get(1);
        assertEquals("Object", dacTabs.getTitleAt(dacTabs.getSelectedIndex()));
    }

    @Test
    public void aTabClosesByItsCrossButNotTheFirstOne() throws Exception {
        clickRow(2, 2, MouseEvent.BUTTON1);
        assertFalse(heritageTabs.getIconAt(0) instanceof CloseTabIcon);
        Gui.onEdt(new Runnable() {
            public void run() {
                BufferedImage image = new BufferedImage(heritageTabs.getWidth(), heritageTabs.getHeight(), BufferedImage.TYPE_INT_RGB);
                Graphics g = image.getGraphics();
                heritageTabs.paint(g);
                g.dispose();
                Rectangle cross = ((CloseTabIcon) heritageTabs.getIconAt(1)).getBounds();
                heritageTabs.dispatchEvent(new MouseEvent(heritageTabs, MouseEvent.MOUSE_CLICKED, 0, 0,
                        (int) cross.getCenterX(), (int) cross.getCenterY(), 1, false, MouseEvent.BUTTON1));
            }
        });
        assertEquals(1, heritageTabs.getTabCount());
    }
}
