package ter.SDK.controler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.junit.Before;
import org.junit.Test;

import ter.GUI.mainGUI.JavInFrame;
import ter.GUI.util.CustomButton;
import ter.GUI.util.JTabbedPaneWithCloseIcons;
import ter.SDK.view.MyCompositionView;
import ter.fixture.Gui;

public class MyCompositionControlerTest {
    private JavInFrame frame;
    private MyCompositionView view;

    @Before
    public void showSampleComposition() throws Exception {
        frame = Gui.openSampleDac();
        for (JButton b : Gui.findAll(frame.getContentPane(), JButton.class)) {
            MyCompositionControler controler = Gui.listenerOf(b, MyCompositionControler.class);
            if (controler != null) {
                view = (MyCompositionView) controler.compositionView;
            }
        }
    }

    @Test
    public void eachArrowCollapsesAndReopensItsSection() {
        JButton[] arrows = {view.getJButtonConstructorParameter(), view.getJButtonConstructorException(),
            view.getJButtonField(), view.getJButtonMethodsReturType(), view.getJButtonMethodsParameter(),
            view.getJButtonMethodException()};
        JPanel[] sections = {view.getJPanelConstructorParameter(), view.getJPanelConstructorException(),
            view.getJPanelTypeField(), view.getJPanelMethodReturn(), view.getJPanelMethodParameter(),
            view.getJPanelMethodException()};
        for (int i = 0; i < arrows.length; i++) {
            arrows[i].doClick();
            assertFalse(sections[i].isVisible());
            assertSame(view.getFlecheBas(), arrows[i].getIcon());
            arrows[i].doClick();
            assertTrue(sections[i].isVisible());
            assertSame(view.getFlecheHaut(), arrows[i].getIcon());
        }
    }

    private Runnable doubleClick(final Class type) {
        return new Runnable() {
            public void run() {
                for (Object o : view.getListenedJButton()) {
                    if (o instanceof CustomButton && ((CustomButton) o).getClasse() == type) {
                        CustomButton b = (CustomButton) o;
                        b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 2, false, MouseEvent.BUTTON1));
                        return;
                    }
                }
            }
        };
    }

    @Test
    public void aDoubleClickOpensTheTypeOrSaysItIsPrimitive() throws Exception {
        Gui.onEdt(doubleClick(String.class));
        JTabbedPaneWithCloseIcons heritageTabs = Gui.find(frame.getContentPane(), JTabbedPaneWithCloseIcons.class);
        assertEquals("String", heritageTabs.getTitleAt(heritageTabs.getSelectedIndex()));

        assertEquals("Sorry, but double is a primitive class.", Gui.dialogOf(doubleClick(double.class)));
        assertEquals(2, heritageTabs.getTabCount());
    }
}
