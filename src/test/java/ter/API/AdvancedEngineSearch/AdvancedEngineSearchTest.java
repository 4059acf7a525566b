/*
 * Tests the advanced engine, which parses a boolean expression over criterion names and returns
 * the members of the analysed classifier that satisfy it. buildEngine builds one engine with seven
 * criteria, and every test shares it. names sets the expression, runs the search and returns the
 * member names sorted by a TreeSet, so each assertion can compare a stable string. The tests cover
 * AND, OR and NOT with their symbols and precedence, where a member is declared, rejected syntax,
 * and unknown criterion names.
 */
package ter.API.AdvancedEngineSearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Member;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

import ter.API.AdvancedEngineSearch.Parser.ParseException;
import ter.API.ClassifierAnalyser;
import ter.API.EngineSearch.ClassCriterion;
import ter.API.EngineSearch.FieldCriterion;
import ter.API.EngineSearch.InterfaceCriterion;
import ter.API.EngineSearch.MethodCriterion;
import ter.API.EngineSearch.PrivateCriterion;
import ter.API.EngineSearch.PublicCriterion;
import ter.API.EngineSearch.StaticCriterion;
import ter.API.Inspector;

/**
 * The parser is static : one engine for the whole class.
 */
public class AdvancedEngineSearchTest {
    private static AdvancedEngineSearch engine;
    /**
     * sample is kept in a field so a test that switches classifier can restore it, since the other
     * tests expect ter.fixture.Sample.
     */
    private static ClassifierAnalyser sample = new Inspector("ter.fixture.Sample").getMainClassifier();

    @BeforeClass
    public static void buildEngine() {
        engine = new AdvancedEngineSearch(sample);
        engine.addCriterion(new InterfaceCriterion());
        engine.addCriterion(new ClassCriterion());
        engine.addCriterion(new PublicCriterion());
        engine.addCriterion(new PrivateCriterion());
        engine.addCriterion(new StaticCriterion());
        engine.addCriterion(new FieldCriterion());
        engine.addCriterion(new MethodCriterion());
    }

    private static String names(String expression) throws ParseException {
        engine.setExpression(expression);
        TreeSet res = new TreeSet();
        // The TreeSet also folds equal names into one, so members sharing a name show once.
        for (Iterator iter = engine.search().iterator(); iter.hasNext();) {
            res.add(((Member) iter.next()).getName());
        }
        return res.toString();
    }

    @Test
    public void andOrNotAndParenthesesSelectTheMembers() throws Exception {
        assertEquals("[SIDES, unit]", names("public AND static"));
        assertEquals("[SIDES, label, unit, width]", names("static or private"));
        // Constructors are neither field nor method; Constructor.getName gives the full class
        // name, and Sample's constructors fold into that single entry.
        assertEquals("[ter.fixture.Sample]", names("NOT ( field | method )"));
        // NOT binds tighter than AND, AND tighter than OR
        assertEquals("[SIDES, label, width]", names("! method & static | private"));
        // The parentheses force the OR first, and the final AND static then removes width, which
        // is private but not static.
        assertEquals("[SIDES, label]", names("not method and (static or private) and static"));
    }

    @Test
    public void interfaceAndClassTellWhereTheMemberIsDeclared() throws Exception {
        // On Sample every member holds class and none holds interface; on Named the reverse is
        // checked.
        assertEquals("[]", names("interface"));
        assertEquals("[SIDES, unit]", names("class AND public AND static"));
        engine.setClassifierAnalyser(new Inspector("ter.fixture.Named").getMainClassifier());
        // The finally restores Sample because the engine is shared with the other tests.
        try {
            assertEquals("[getName]", names("interface"));
            assertEquals("[]", names("class"));
        } finally {
            engine.setClassifierAnalyser(sample);
        }
    }

    @Test
    public void anInvalidExpressionIsRefused() {
        // These are, in order: a dangling operator, an unclosed parenthesis, two names with no
        // operator, an unknown symbol, and a leading operator.
        String[] invalid = {"public AND", "( public", "public static", "public $ static", "AND public"};
        for (int i = 0; i < invalid.length; i++) {
            try {
                engine.setExpression(invalid[i]);
                fail(invalid[i]);
            } catch (ParseException expected) {
            }
        }
    }

    @Test
    public void anUnknownCriterionKeepsThePreviousExpression() throws Exception {
        // The first call sets a valid expression. The second names an unknown criterion and is not
        // applied, so the search still runs private and gives width.
        names("private");
        assertEquals("[width]", names("private OR unknown"));
    }
}
