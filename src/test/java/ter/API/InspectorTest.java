/*
 * Tests the Inspector on the Sample fixture opened by file path, on JDK classes, and on a name
 * that does not exist. Opening by path gives the same analysis as opening by name, because the
 * main classifier is registered under its class name and a lookup by that name returns the same
 * object. Field analysers give a full name that contains the short name, and a static byte
 * constant's full name includes its value.
 */
package ter.API;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

import ter.fixture.Gui;

public class InspectorTest {

    @Test
    public void analysesAClassFromItsFilePath() {
        ClassifierAnalyser ca = new Inspector(Gui.samplePath()).getMainClassifier();
        assertEquals("ter.fixture.Sample", ca.getClassAnalysed().getName());
        ArrayList heritage = ca.getHeritageClassifier();
        // Heritage holds three classifiers, with Shape second.
        assertEquals(3, heritage.size());
        assertEquals("ter.fixture.Shape", ((ClassifierAnalyser) heritage.get(1)).getClassAnalysed().getName());
        assertEquals(2, ca.getConstructor().length);
        assertEquals(1, ca.getInternalClasses().length);
        assertEquals(1, ca.getAnonymousInternalClasses().size());
    }

    @Test
    public void aClassOpenedByItsFilePathIsAnalysedOnce() {
        Inspector inspector = new Inspector(Gui.samplePath());
        assertSame(inspector.getMainClassifier(), inspector.getClassifierAnalyser("ter.fixture.Sample"));
    }

    @Test
    public void analysesAJdkClassWhoseFieldsAreClosed() {
        ClassifierAnalyser ca = new Inspector("java.util.ArrayList").getMainClassifier();
        FieldAnalyser[] fields = ca.getField();
        assertTrue(fields.length > 0);
        for (int i = 0; i < fields.length; i++) {
            // An index above 0 means the short name appears after a leading modifier or type, not
            // at the start of the full name.
            assertTrue(fields[i].getFullName().indexOf(fields[i].getName()) > 0);
        }
    }

    @Test
    public void aStaticByteFieldShowsItsValue() {
        FieldAnalyser[] fields = new Inspector("java.lang.Byte").getMainClassifier().getField();
        String res = "";
        for (int i = 0; i < fields.length; i++) {
            res += fields[i].getFullName();
        }
        // The joined full names are passed as the message, so a failure shows everything that was
        // produced.
        assertTrue(res, res.contains("public static final byte MIN_VALUE = -128; "));
    }

    @Test
    public void aWrongNameGivesNoClassifier() {
        assertNull(new Inspector("no.such.Clazz").getMainClassifier());
    }
}
