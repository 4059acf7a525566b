/*
 * Tests the search window of a JavInFrame that shows Sample, finding the window among the frame's
 * owned windows. simpleSearch and advancedSearch set the classifier combo, then the name or the
 * expression, and submit. Each search opens a tab titled with a running count, and simple and
 * advanced searches keep separate counts starting at 0. The asserted titles therefore depend on
 * the order of searches in the shared window. lastResult checks the selected tab's title before
 * reading its tree.
 */
package ter.API.Search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeNode;

import org.junit.BeforeClass;
import org.junit.Test;

import ter.GUI.mainGUI.JavInFrame;
import ter.GUI.search.AdvancedSearch;
import ter.GUI.search.SimpleSearch;
import ter.GUI.util.JTextPaneAutoStyled;
import ter.fixture.Gui;

/**
 * The search window of a frame showing Sample, driven through its own components.
 */
public class SearchWindowTest {
    private static JavInFrame frame;
    private static SearchWindow window;
    private static JTabbedPane results;

    @BeforeClass
    public static void openSample() throws Exception {
        frame = Gui.openSample();
        for (Window w : frame.getOwnedWindows()) {
            if (w instanceof SearchWindow) {
                // The last SearchWindow owned by the frame is kept; the frame builds one in its
                // constructor.
                window = (SearchWindow) w;
            }
        }
        results = window.getJtabbedPaneRef();
    }

    /** the root of the result tree in the tab just opened : one child a class */
    private static TreeNode lastResult(String title) {
        assertEquals(title, results.getTitleAt(results.getSelectedIndex()));
        JTree tree = Gui.find(results.getSelectedComponent(), JTree.class);
        return (TreeNode) tree.getModel().getRoot();
    }

    private static void simpleSearch(final String classifier, final String name) throws Exception {
        Gui.onEdt(new Runnable() {
            public void run() {
                window.getSs().getChoiceCombo().setSelectedItem(classifier);
                for (JComboBox combo : Gui.findAll(window.getSs(), JComboBox.class)) {
                    // The editable combo is the name criterion's, while the classifier combo is
                    // reached through getChoiceCombo.
                    if (combo.isEditable()) {
                        // the name criterion's combo takes the name as on Enter
                        combo.setSelectedItem(name);
                        break;
                    }
                }
                window.getButtonSubmitSimple().doClick();
            }
        });
    }

    /**
     * The search is returned as a Runnable rather than run, so one call can hand it to Gui.onEdt
     * and another to Gui.dialogOf, which checks the refusal.
     */
    private static Runnable advancedSearch(final String classifier, final String expression) {
        return new Runnable() {
            public void run() {
                window.getSs().getChoiceCombo().setSelectedItem(classifier);
                // The expression goes straight into the styled text pane, and the panel's button
                // labelled submit sends it.
                AdvancedSearch adv = Gui.find(window.getSs(), AdvancedSearch.class);
                Gui.find(adv, JTextPaneAutoStyled.class).setText(expression);
                for (JButton b : Gui.findAll(adv, JButton.class)) {
                    if ("submit".equals(b.getText())) {
                        b.doClick();
                    }
                }
            }
        };
    }

    @Test
    public void theSimpleSearchLooksInAllClassifiersOrInTheOnePicked() throws Exception {
        simpleSearch("All Classifier", "getName");
        TreeNode root = lastResult("search 0");
        // Sample, Shape and Named, analysed for the heritage tree
        assertEquals(3, root.getChildCount());

        // Picking Shape limits the search to that class, so a single class node holds getName.
        simpleSearch("ter.fixture.Shape", "getName");
        root = lastResult("search 1");
        assertEquals(1, root.getChildCount());
        assertEquals("ter.fixture.Shape", root.getChildAt(0).toString());

        simpleSearch("All Classifier", "nothingOfThatName");
        // With no match, the root itself reads No result found.
        assertEquals("No result found", lastResult("search 2").toString());

        // a class analysed after the window was given the inspector
        window.setClassifierAnalyser(window.getCurrentInspector().getClassifierAnalyser("java.lang.String"));
        // The combo's selected item after setClassifierAnalyser is reused as the classifier, so
        // the test works with whatever label the window gives String.
        simpleSearch((String) window.getSs().getChoiceCombo().getSelectedItem(), "length");
        assertEquals("java.lang.String", lastResult("search 3").getChildAt(0).toString());
    }

    @Test
    public void theAdvancedSearchOpensTheMatchingMembersOrRefusesTheRequest() throws Exception {
        Gui.onEdt(new Runnable() {
            public void run() {
                // the arrow opens the advanced panel
                for (JButton b : Gui.findAll(window.getSs(), JButton.class)) {
                    if ("Advanced search".equals(b.getToolTipText())) {
                        b.doClick();
                    }
                }
            }
        });
        Gui.onEdt(advancedSearch("ter.fixture.Sample", "public AND static"));
        // Sample's node has two children, and the first child of each is a member: SIDES, then
        // unit, the same pair the engine test finds for public AND static.
        TreeNode sample = lastResult("advSearch 0").getChildAt(0);
        assertEquals(2, sample.getChildCount());
        assertEquals("SIDES", sample.getChildAt(0).getChildAt(0).toString().replaceAll(".*\\.", ""));
        // This pattern also strips the parentheses of a method, so "Sample.unit()" becomes "unit".
        assertEquals("unit", sample.getChildAt(1).getChildAt(0).toString().replaceAll(".*\\.|\\(\\)", ""));

        // Search > Search ... again : the simple view, at the size show gives it
        SwingUtilities.invokeLater(new Runnable() {
            // The click is queued with invokeLater instead of waited on, and waitFor then returns
            // the SimpleSearch that the click shows.
            public void run() {
                // Menu 1 is Search and item 0 is its Search ... item, in the order JavInFrame adds
                // them.
                frame.getJMenuBar().getMenu(1).getItem(0).doClick();
            }
        });
        SimpleSearch shown = Gui.waitFor(SimpleSearch.class);
        // It is the same panel object, reset to the simple view with the advanced panel hidden and
        // submit enabled.
        assertSame(window.getSs(), shown);
        assertFalse(Gui.find(window.getSs(), AdvancedSearch.class).isShowing());
        assertTrue(window.getButtonSubmitSimple().isEnabled());
        Gui.onEdt(new Runnable() {
            public void run() {
                window.setVisible(false);
            }
        });

        // A dangling AND is refused with this dialog message instead of opening a new tab.
        assertEquals("The request writed is invalid", Gui.dialogOf(advancedSearch("All Classifier", "public AND")));
    }
}
