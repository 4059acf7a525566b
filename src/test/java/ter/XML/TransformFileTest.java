package ter.XML;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ter.fixture.Gui;

public class TransformFileTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File file(String name, String content) throws Exception {
        File f = new File(tmp.getRoot(), name);
        Files.write(f.toPath(), content.getBytes("ISO-8859-1"));
        return f;
    }

    private File xsl() throws Exception {
        return file("name.xsl", "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">"
                + "<xsl:output method=\"text\"/><xsl:template match=\"/\">Class: <xsl:value-of select=\"normalize-space(document/class-name)\"/>"
                + "</xsl:template></xsl:stylesheet>");
    }

    @Test
    public void writesTheTransformOfASavedDescription() throws Exception {
        File xml = file("sample.xml", "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n<document>\n<class-name>\npublic class Sample\n</class-name>\n</document>");
        File out = new File(tmp.getRoot(), "out.txt");
        assertTrue(TransformFile.transform(xml, out, xsl()));
        assertEquals("Class: public class Sample", new String(Files.readAllBytes(out.toPath()), "ISO-8859-1"));
    }

    /** the message the transform reports, its result in result[0] */
    private String reportOf(final File xml, final File xsl, final Boolean[] result) throws Exception {
        String message = Gui.dialogOf(new Runnable() {
            public void run() {
                try {
                    result[0] = TransformFile.transform(xml, new File(tmp.getRoot(), "out.txt"), xsl);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        Gui.onEdt(new Runnable() {
            public void run() {
            }
        });
        return message;
    }

    @Test
    public void aCorruptedFileIsReportedAndGivesFalse() throws Exception {
        Boolean[] result = new Boolean[1];
        assertEquals("Your xml file seems to be corrupted", reportOf(file("bad.xml", "<document><class-name>"), xsl(), result));
        assertEquals(Boolean.FALSE, result[0]);
        result[0] = null;
        assertEquals("Your xsl file seems to be corrupted",
                reportOf(file("good.xml", "<document><class-name>A</class-name></document>"), file("bad.xsl", "<xsl:stylesheet"), result));
        assertEquals(Boolean.FALSE, result[0]);
    }
}
