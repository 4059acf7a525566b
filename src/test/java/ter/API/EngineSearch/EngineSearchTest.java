package ter.API.EngineSearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Member;
import java.util.ArrayList;

import org.junit.Test;

import ter.API.Inspector;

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
        es.setClassifierAnalyser(inspector.getClassifierAnalyser("ter.fixture.Shape"));
        res = es.search();
        assertEquals(1, res.size());
        assertEquals("ter.fixture.Shape", ((Member) res.get(0)).getDeclaringClass().getName());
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
        assertFalse(criterion.isCriterionValid(width));
        assertFalse(criterion.isCriterionValid(grow));
        criterion.setUseCriterion(2);
        assertFalse(criterion.isCriterionValid(count));
        assertTrue(criterion.isCriterionValid(grow));
    }
}
