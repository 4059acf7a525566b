package ter.SDK.controler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ter.GUI.mainGUI.JavInFrame;
import ter.GUI.util.CustomButton;
import ter.GUI.util.JTabbedPaneWithCloseIcons;
import ter.SDK.view.GraphDetailView;
import ter.fixture.Gui;
import ter.fixture.Sample;

public class GraphDetailControlerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private JavInFrame frame;
    private GraphDetailView view;

    @Before
    public void showSampleDetail() throws Exception {
        frame = Gui.openSampleDac();
        GraphDetailControler controler = Gui.listenerOf(Gui.find(frame.getContentPane(), JCheckBox.class), GraphDetailControler.class);
        view = (GraphDetailView) controler.detailView;
    }

    @Test
    public void eachCheckboxHidesAndShowsItsSection() throws Exception {
        JCheckBox[] boxes = {view.getJCheckBoxFields(), view.getJCheckBoxStaticFields(), view.getJCheckBoxConstructors(),
            view.getJCheckBoxMethods(), view.getJCheckBoxStaticMethods(), view.getJCheckBoxAbstractMethod(),
            view.getJCheckBoxGetterMethods(), view.getJCheckBoxSetterMethods(), view.getJCheckBoxRedefinedMethods(),
            view.getJCheckBoxInternalClasses()};
        JPanel[] sections = {view.getJPanelFields(), view.getJPanelStaticFields(), view.getJPanelConstructors(),
            view.getJPanelMethods(), view.getJPanelStaticMethods(), view.getJPanelAbstractMethod(),
            view.getJPanelGetterMethod(), view.getJPanelSetterMethods(), view.getJPanelRedefinedMethods(),
            view.getJPanelInternalClasses()};
        for (int i = 0; i < boxes.length; i++) {
            boolean shown = boxes[i].isSelected();
            boxes[i].doClick();
            assertEquals(boxes[i].getText(), !shown, sections[i].isVisible());
            boxes[i].doClick();
            assertEquals(boxes[i].getText(), shown, sections[i].isVisible());
        }
    }

    @Test
    public void aDoubleClickOnATypeOpensItsHeritageView() throws Exception {
        for (Object o : view.getListenedJButtons()) {
            final CustomButton b = (CustomButton) o;
            if (b.getClasse() == String.class) {
                Gui.onEdt(new Runnable() {
                    public void run() {
                        b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 2, false, MouseEvent.BUTTON1));
                    }
                });
                break;
            }
        }
        JTabbedPaneWithCloseIcons heritageTabs = Gui.find(frame.getContentPane(), JTabbedPaneWithCloseIcons.class);
        assertEquals("String", heritageTabs.getTitleAt(heritageTabs.getSelectedIndex()));
    }

    private JMenuItem popupItem(final int index) throws Exception {
        final JPanel center = view.getCenterPanel();
        Gui.onEdt(new Runnable() {
            public void run() {
                center.dispatchEvent(new MouseEvent(center, MouseEvent.MOUSE_PRESSED, 0, 0, 10, 10, 1, true, MouseEvent.BUTTON3));
            }
        });
        return (JMenuItem) Gui.waitFor(JPopupMenu.class).getComponent(index);
    }

    @Test
    public void saveAsWritesTheDescriptionAfterAskingToOverwrite() throws Exception {
        final JMenuItem saveAs = popupItem(0);
        assertEquals("Save as ...", saveAs.getText());
        File file = new File(tmp.getRoot(), "sample.xml");
        Files.write(file.toPath(), "old".getBytes());
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                saveAs.doClick();
            }
        });
        JFileChooser chooser = Gui.waitFor(JFileChooser.class);
        chooser.setSelectedFile(new File(tmp.getRoot(), "sample"));
        chooser.approveSelection();
        Gui.waitFor(JOptionPane.class).setValue(Integer.valueOf(JOptionPane.YES_OPTION));
        String xml = "old";
        for (int wait = 0; wait < 100 && !xml.endsWith("</document>"); wait++) {
            Thread.sleep(50);
            xml = new String(Files.readAllBytes(file.toPath()), "ISO-8859-1");
        }
        String[] parts = {"<class-name>", "public class ter.fixture.Sample extends ter.fixture.Shape", "<instance-fields>",
            "private double width;", "<static-fields>", "public static final int SIDES = 4;", "<constructors>",
            "public ter.fixture.Sample(double) throws java.io.IOException", "<instance-methods>",
            "protected synchronized void grow()", "<static-methods>", "public static ter.fixture.Sample unit()",
            "<getter-methods>", "public double getWidth()", "<setter-methods>", "public void setWidth(double)",
            "<internal-classes>", "public Inner", "ter.fixture.Sample$1", "</document>"};
        int at = 0;
        for (int i = 0; i < parts.length; i++) {
            at = xml.indexOf(parts[i], at);
            assertTrue(parts[i], at > 0);
        }
    }

    @Test
    public void refreshRebuildsTheFieldSectionsWithTheirCurrentValues() throws Exception {
        Field label = Sample.class.getDeclaredField("label");
        label.setAccessible(true);
        label.set(null, "changed");
        final JMenuItem refresh = popupItem(1);
        assertEquals("Refresh view", refresh.getText());
        int fields = view.getJPanelFields().getComponentCount();
        Gui.onEdt(new Runnable() {
            public void run() {
                refresh.doClick();
            }
        });
        assertEquals(fields, view.getJPanelFields().getComponentCount());
        boolean shown = false;
        for (JLabel l : Gui.findAll(view.getJPanelStaticFields(), JLabel.class)) {
            shown |= l.getText().contains("label = \"changed\"");
        }
        assertTrue(shown);
    }
}
