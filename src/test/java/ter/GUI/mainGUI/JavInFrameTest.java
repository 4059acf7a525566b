package ter.GUI.mainGUI;

import static org.junit.Assert.assertEquals;

import java.util.List;

import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

import ter.fixture.Gui;

public class JavInFrameTest {

    @Test
    public void opensAClassWithItsHeritageTreeThenItsDacView() throws Exception {
        JavInFrame frame = Gui.openSample();
        JTree tree = Gui.find(frame.content, JTree.class);
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
        assertEquals(3, root.getChildCount());
        assertEquals("ter.fixture.Sample", root.getChildAt(2).toString());
        assertEquals("Interfaces implemented", root.getChildAt(2).getChildAt(0).toString());

        // the popup's "Show DAC view" on the Sample node
        Gui.popupCommand(tree, 3, "SHOW_DAC_VIEW");
        List<JTabbedPane> panes = Gui.findAll(frame.content, JTabbedPane.class);
        JTabbedPane dacSubTabs = panes.get(panes.size() - 1);
        assertEquals(2, dacSubTabs.getTabCount());
        assertEquals("Detail view", dacSubTabs.getTitleAt(0));
        assertEquals("Composition view", dacSubTabs.getTitleAt(1));
    }

    @Test
    public void tellsTheUserWhenTheClassIsNotFound() throws Exception {
        final JavInFrame frame = new JavInFrame();
        String message = Gui.dialogOf(new Runnable() {
            public void run() {
                frame.openClass("no.such.Clazz");
            }
        });
        assertEquals("Class no.such.Clazz not found.", message);
    }
}
