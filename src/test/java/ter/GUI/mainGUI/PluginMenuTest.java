package ter.GUI.mainGUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

import javax.swing.JMenu;
import javax.tools.ToolProvider;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.Test;

import ter.API.ClassifierAnalyser;
import ter.SDK.PluginTypes;
import ter.SDK.controler.GraphDetailControler;
import ter.SDK.view.MyCompositionView;
import ter.SDK.view.TreeHeritageView;
import ter.fixture.Gui;

public class PluginMenuTest {

    /** A heritage view of a plug-in author. */
    public static class OtherHeritageView extends TreeHeritageView {
        static OtherHeritageView last;

        public OtherHeritageView() {
        }

        public OtherHeritageView(ClassifierAnalyser ca) {
            super(ca);
            last = this;
        }
    }

    private static String names(JMenu menu) {
        String res = "";
        for (int i = 0; i < menu.getItemCount(); i++) {
            JMenu type = (JMenu) menu.getItem(i);
            res += type.getText() + ":";
            for (int j = 0; j < type.getItemCount(); j++) {
                JMenuItem item = type.getItem(j);
                res += " " + item.getText().replaceAll(".*\\.", "") + (item.isSelected() ? "*" : "");
            }
            res += ";";
        }
        return res;
    }

    @Test
    public void theMenusListTheBuiltInClassesByTypeTheFirstSelected() {
        PluginMenu menu = new PluginMenu();
        assertEquals("Heritage Controler: TreeHeritageControler*;Detail Controler: GraphDetailControler*;"
                + "Composition Controler: MyCompositionControler*;", names((JMenu) menu.getItem(0)));
        assertEquals("Heritage View: TreeHeritageView*;Detail View: GraphDetailView*;Composition View: MyCompositionView*;",
                names((JMenu) menu.getItem(1)));
        assertSame(GraphDetailControler.class, menu.getPluginSettings().get(PluginTypes.DETAIL_CONTROLER));
        assertSame(MyCompositionView.class, menu.getPluginSettings().get(PluginTypes.COMPOSITION_VIEW));
    }

    @Test
    public void aChoiceAppliesToTheNextClassOpenedAndRescanResetsIt() throws Exception {
        final JavInFrame frame = new JavInFrame();
        final PluginMenu menu = (PluginMenu) frame.getJMenuBar().getMenu(2);
        menu.addPluginRadioButton(PluginTypes.HERITAGE_VIEW, OtherHeritageView.class, "OtherHeritageView");
        JMenu heritageViews = (JMenu) ((JMenu) menu.getItem(1)).getItem(0);
        heritageViews.getItem(1).doClick();
        Gui.onEdt(new Runnable() {
            public void run() {
                frame.openClass(Gui.samplePath());
            }
        });
        assertTrue(SwingUtilities.isDescendingFrom(OtherHeritageView.last.getViewContainer(), frame.getContentPane()));

        menu.getItem(2).doClick();
        assertEquals("Heritage View: TreeHeritageView*;Detail View: GraphDetailView*;Composition View: MyCompositionView*;",
                names((JMenu) menu.getItem(1)));
        assertSame(TreeHeritageView.class, menu.getPluginSettings().get(PluginTypes.HERITAGE_VIEW));
    }

    @Test
    public void aClassOfThePluginsFolderIsListedUnderItsTypeAndHandedOnOnceChosen() throws Exception {
        // the tests run in target/ : this is target/plugins
        File dir = new File("plugins");
        dir.mkdir();
        File src = new File(dir, "FolderHeritageView.java");
        FileWriter w = new FileWriter(src);
        w.write("public class FolderHeritageView extends ter.SDK.view.TreeHeritageView {}");
        w.close();
        try {
            assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null,
                    "-cp", "classes", "-d", dir.getPath(), src.getPath()));
            PluginMenu menu = new PluginMenu();
            JMenu heritageViews = (JMenu) ((JMenu) menu.getItem(1)).getItem(0);
            assertEquals("FolderHeritageView", heritageViews.getItem(1).getText());
            heritageViews.getItem(1).doClick();
            assertEquals("FolderHeritageView", ((Class) menu.getPluginSettings().get(PluginTypes.HERITAGE_VIEW)).getName());
        } finally {
            for (File f : dir.listFiles()) {
                f.delete();
            }
            dir.delete();
        }
    }
}
