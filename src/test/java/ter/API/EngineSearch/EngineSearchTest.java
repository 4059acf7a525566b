/*
 * Tests the basic engine, its groups and its criteria against the Sample fixture. setUseCriterion
 * takes the codes that packageCriterion reads: 1 requires the property, 2 requires its absence,
 * and 3 ignores it. EngineSearch runs its groups either over every class the inspector analysed or
 * over one classifier. The front-end test drives EngineSearchFrontEnd through its radio buttons
 * and captures what its Search ! button prints to System.out.
 */
package ter.API.EngineSearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Member;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JRadioButton;

import org.junit.Test;

import ter.API.Inspector;
import ter.fixture.Gui;

public class EngineSearchTest {

    @Test
    public void theNameGroupFindsTheMembersOfThatName() throws Exception {
        Inspector inspector = new Inspector("ter.fixture.Sample");
        NameGroupCriterion group = new NameGroupCriterion();
        ((Criterion) group.getCriterion().get(0)).setUseCriterion(1);
        group.setName("getName");
        EngineSearch es = new EngineSearch(inspector);
        es.addGroup(group);

        // every analysed class : Sample's bridge and Shape's method
        ArrayList res = es.search();
        assertEquals(2, res.size());
        // After setClassifierAnalyser the same group searches only Shape, so Sample's getName
        // drops out.
        es.setClassifierAnalyser(inspector.getClassifierAnalyser("ter.fixture.Shape"));
        res = es.search();
        assertEquals(1, res.size());
        assertEquals("ter.fixture.Shape", ((Member) res.get(0)).getDeclaringClass().getName());
    }

    @Test
    public void criteriaLinkedWithOrNeedOneOfThemToHold() throws Exception {
        Class c = Class.forName("ter.fixture.Sample");
        RangeGroupCriterion group = new RangeGroupCriterion();
        // Every criterion of the range group is switched on with code 1 and given link 5, so the
        // two asserts compare label and count under the same settings.
        for (int i = 0; i < group.getCriterion().size(); i++) {
            ((Criterion) group.getCriterion().get(i)).setUseCriterion(1);
            ((Criterion) group.getCriterion().get(i)).setLogicalLink(5);
        }
        // label holds one of the criteria and passes; count holds none of them and fails.
        assertTrue(group.evaluateCriterion(c.getDeclaredField("label")));
        assertFalse(group.evaluateCriterion(c.getDeclaredField("count")));
    }

    @Test
    public void thePackageCriterionKeepsTheMembersWithNoAccessModifier() throws Exception {
        Class c = Class.forName("ter.fixture.Sample");
        Member count = c.getDeclaredField("count");
        Member width = c.getDeclaredField("width");
        Member grow = c.getDeclaredMethod("grow", new Class[0]);
        packageCriterion criterion = new packageCriterion();
        assertTrue(criterion.isCriterionValid(count));
        criterion.setUseCriterion(1);
        assertTrue(criterion.isCriterionValid(count));
        // Under code 1, width, which is private, and grow, which is protected, both fail because
        // each has an access modifier; count has none.
        assertFalse(criterion.isCriterionValid(width));
        assertFalse(criterion.isCriterionValid(grow));
        criterion.setUseCriterion(2);
        // Code 2 inverts the check, so count now fails and grow passes.
        assertFalse(criterion.isCriterionValid(count));
        assertTrue(criterion.isCriterionValid(grow));
    }

    /**
     * System.out is swapped for a buffer around the click and restored in finally, so a failing
     * click cannot leave the console redirected. Every button labelled Search ! is clicked.
     */
    private static String printedSearch(EngineSearchFrontEnd panel) {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            for (JButton b : Gui.findAll(panel, JButton.class)) {
                if ("Search !".equals(b.getText())) {
                    b.doClick();
                }
            }
        } finally {
            System.setOut(console);
        }
        return printed.toString();
    }

    @Test
    public void theFrontEndRowsSetTheCriteriaAndItsSearchPrintsTheMembers() throws Exception {
        ProtectionGroupCriterion group = new ProtectionGroupCriterion();
        EngineSearch es = new EngineSearch(new Inspector("ter.fixture.Sample").getMainClassifier());
        es.addGroup(group);
        EngineSearchFrontEnd panel = new EngineSearchFrontEnd(es);
        // a row of yes, not, don't mind a criterion : private, public, protected, package
        List<JRadioButton> radios = Gui.findAll(panel, JRadioButton.class);
        // Twelve radios are four rows of three choices, in row order, so index 0 is private yes,
        // index 2 is private don't mind, and index 10 is package not.
        assertEquals(12, radios.size());
        radios.get(0).doClick();
        assertEquals(1, ((Criterion) group.getCriterion().get(0)).isCriterionUseable());
        // With private set to yes, width is the only member printed.
        assertEquals("private double ter.fixture.Sample.width", printedSearch(panel).trim());

        radios.get(2).doClick();
        radios.get(10).doClick();
        assertEquals(2, ((Criterion) group.getCriterion().get(3)).isCriterionUseable());
        // Private is now ignored and package excluded, so SIDES and width print while label and
        // count, which have no access modifier, do not.
        String printed = printedSearch(panel);
        assertTrue(printed.contains("Sample.SIDES") && printed.contains("Sample.width"));
        assertFalse(printed.contains("Sample.label") || printed.contains("Sample.count"));
    }
}
