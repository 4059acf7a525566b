package ter.SDK.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;

import org.junit.Test;

import ter.API.ClassifierAnalyser;
import ter.API.Inspector;
import ter.GUI.mainGUI.JavInFrame;
import ter.GUI.mainGUI.PluginMenu;
import ter.GUI.util.JTabbedPaneWithCloseIcons;
import ter.SDK.PluginTypes;
import ter.SDK.view.TreeHeritageView;
import ter.fixture.Gui;

public class ManagersTest {

    /** the window-wide binding of Ctrl and the key, released, on the DAC manager's panel */
    private static void key(final JComponent panel, final int code) throws Exception {
        Gui.onEdt(new Runnable() {
            public void run() {
                Object binding = panel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(KeyStroke.getKeyStroke(code, InputEvent.CTRL_MASK, true));
                panel.getActionMap().get(binding).actionPerformed(new ActionEvent(panel, 0, null));
            }
        });
    }

    @Test
    public void ctrlUpAndDownCycleThroughTheDacTabs() throws Exception {
        JavInFrame frame = Gui.openSample();
        JTree tree = Gui.find(frame.getContentPane(), JTree.class);
        for (int row = 1; row <= 3; row++) {
            Gui.popupCommand(tree, row, "SHOW_DAC_VIEW");
        }
        JTabbedPane dacTabs = Gui.findAll(frame.getContentPane(), JTabbedPaneWithCloseIcons.class).get(1);
        assertEquals(2, dacTabs.getSelectedIndex());
        int[] keys = {KeyEvent.VK_UP, KeyEvent.VK_UP, KeyEvent.VK_DOWN, KeyEvent.VK_DOWN};
        int[] selected = {0, 1, 0, 2};
        for (int i = 0; i < keys.length; i++) {
            key((JComponent) dacTabs.getParent().getParent(), keys[i]);
            assertEquals(selected[i], dacTabs.getSelectedIndex());
        }
    }

    @Test
    public void theDetailAndCompositionManagersOpenTheMainClassifier() {
        AbstractTopManager top = new SplitPaneTopManager(new Inspector("ter.fixture.Sample"), new PluginMenu().getPluginSettings());
        Manager[] managers = {new TabbedPaneDetailManager(top), new TabbedPaneCompositionManager(top)};
        for (int i = 0; i < managers.length; i++) {
            JTabbedPane tabs = Gui.find(managers[i].getViewContainer(), JTabbedPane.class);
            assertEquals(1, tabs.getTabCount());
            assertEquals("Sample", tabs.getTitleAt(0));
            assertEquals("public Class ter.fixture.Sample", tabs.getToolTipTextAt(0));
        }
        assertNotNull(Gui.find(managers[0].getViewContainer(), JCheckBox.class));
    }

    /** a plug-in heritage view whose constructor fails */
    public static class FailingHeritageView extends TreeHeritageView {
        public FailingHeritageView(ClassifierAnalyser ca) {
            super(ca);
            throw new IllegalStateException("no view for " + ca.getClassAnalysed().getName());
        }
    }

    @Test
    public void aViewThatCannotBeBuiltIsReported() throws Exception {
        final AbstractTopManager top = new SplitPaneTopManager(new Inspector("ter.fixture.Sample"), new PluginMenu().getPluginSettings());
        top.setPlugin(PluginTypes.HERITAGE_VIEW, FailingHeritageView.class);
        assertEquals("Can't create view", Gui.dialogOf(new Runnable() {
            public void run() {
                new TabbedPaneHeritageManager(top);
            }
        }));
    }
}
