/*
 * Tests the simple search panel on Sample through its own buttons and its name combo. search picks
 * a name, clicks Search ! and joins the result labels: the title first, then each member with
 * everything up to its last dot removed. click presses buttons by their text, such as Method,
 * Variable, name, access and modifier options. Each toggle stays in effect for the later searches
 * of the same test, while JUnit builds a new panel for each test.
 */
package ter.API.Search;

import static org.junit.Assert.assertEquals;

import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import org.junit.Test;

import ter.API.Inspector;
import ter.fixture.Gui;

public class SearchFrontEndTest {
    private SearchFrontEnd panel = new SearchFrontEnd(new Inspector("ter.fixture.Sample").getMainClassifier());

    private void click(String text) {
        // Only the first button with that text is clicked; the method returns right after it.
        for (AbstractButton b : Gui.findAll(panel, AbstractButton.class)) {
            if (text.equals(b.getText())) {
                b.doClick();
                return;
            }
        }
    }

    /** the labels of the result view : its title, then one a member */
    private String search(String name) {
        Gui.find(panel, JComboBox.class).setSelectedItem(name);
        click("Search !");
        List<JLabel> labels = Gui.findAll(panel.getFers(), JLabel.class);
        String res = labels.get(0).getText();
        for (int i = 1; i < labels.size(); i++) {
            // The greedy pattern strips through the last dot, so "ter.fixture.Sample.width"
            // becomes "width".
            res += "|" + labels.get(i).getText().trim().replaceAll(".*\\.", "");
        }
        return res;
    }

    @Test
    public void searchesTheMethodsAndVariablesByNameWithTheirFilters() {
        // by default, variables and methods alike
        assertEquals("Search result for width|width", search("width"));
        assertEquals("Search result for getWidth|getWidth()", search("getWidth"));
        click("Method");
        assertEquals("Search result for getWidth|getWidth()", search("getWidth"));
        // With Method chosen, width, which is a variable, gives no result.
        assertEquals("No result found for width", search("width"));
        // without the name : every method that is not abstract, whatever its name
        click("name");
        // With the name filter off, 8 parts means the title plus seven methods.
        assertEquals(8, search("width").split("\\|").length);
        click("Variable");
        // Under Variable all four fields of Sample come out, whatever name is typed.
        assertEquals("Search result for width|SIDES|label|width|count", search("width"));
    }

    @Test
    public void withoutTheNameTheChosenFiltersAreSearched() {
        click("name");
        click("Method");
        click("protected");
        assertEquals("Search result for grow|grow()", search("grow"));
        click("Variable");
        click("static");
        click("final");
        // With name off, the static and final filters pick SIDES alone, and x appears only in the
        // title.
        assertEquals("Search result for x|SIDES", search("x"));
    }

    @Test
    public void aVariableCannotBeAbstractOrAnInterface() throws Exception {
        click("Variable");
        click("abstract");
        // An abstract variable is refused with a dialog message instead of a result view.
        assertEquals("can not have a variable abstract", Gui.dialogOf(new Runnable() {
            public void run() {
                click("Search !");
            }
        }));
        click("Interface");
        assertEquals("can not have a variable interface", Gui.dialogOf(new Runnable() {
            public void run() {
                click("Search !");
            }
        }));
    }
}
