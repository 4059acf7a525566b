package ter.GUI.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JTree;

import org.junit.Test;

import ter.fixture.Gui;
import ter.fixture.Sample;

public class ResultSearchTest {

    @Test
    public void showsTheClassesOfTheMembersFoundAtOnce() throws Exception {
        ResultSearch rs = new ResultSearch(new ArrayList(Arrays.asList(
                Sample.class.getMethod("getWidth"), Object.class.getMethod("hashCode"))));
        JTree tree = Gui.find(rs, JTree.class);
        assertTrue(tree.isExpanded(0));
        assertEquals(3, tree.getRowCount());
        assertEquals("java.lang.Object", tree.getPathForRow(2).getLastPathComponent().toString());
    }
}
