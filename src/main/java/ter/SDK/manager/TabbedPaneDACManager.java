/*
 * Manager for the right-hand area. Each classifier request adds one closable outer tab that holds
 * an inner tabbed pane with the classifier's detail view and composition view, each inside a
 * scroll pane. Both addDetailView and addCompositionView go through addView, so either request
 * always builds both views. View and controler classes come from the plugin table, and each
 * controler is created bound to this manager and its view. The constructor builds the panels, then
 * binds Ctrl-UP and Ctrl-DOWN to cycle the outer tabs, while a Swing timer scrolls the hint label.
 */
package ter.SDK.manager;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.Timer;

import ter.API.ClassifierAnalyser;
import ter.GUI.util.IconBank;
import ter.GUI.util.JTabbedPaneWithCloseIcons;
import ter.SDK.PluginTypes;
import ter.SDK.controler.AbstractControler;
import ter.SDK.controler.CompositionControler;
import ter.SDK.controler.DetailControler;
import ter.SDK.view.AbstractView;
import ter.SDK.view.CompositionView;
import ter.SDK.view.DetailView;


public class TabbedPaneDACManager extends AbstractManager {
    private int index = 0;

    public String getName() {
        return this.getClass().getName();
    }

    JPanel globalPanel = new JPanel();
    JPanel centerPanel = new JPanel();
    private ImageIcon detailIcon = new ImageIcon(TabbedPaneDACManager.class.getResource("/imgs/detailicon.gif"));
    private ImageIcon compositionIcon = new ImageIcon(TabbedPaneDACManager.class.getResource("/imgs/compositionicon.gif"));
    private Icon classIcon = IconBank.getClassIcon();
    private Icon interfaceIcon = IconBank.getInterfaceIcon();

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanelTop = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JLabel jLabelDescription = new JLabel();
    FlowLayout flowLayout1 = new FlowLayout();
    JTabbedPaneWithCloseIcons jTabbedPaneDACView = new JTabbedPaneWithCloseIcons();
    BorderLayout borderLayout3 = new BorderLayout();


    public Container getViewContainer() {
        return globalPanel;
    }

    public TabbedPaneDACManager(Manager topManager) {
        super(topManager);
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }

        // The action fires on key release (the true argument) while any component in the window
        // has focus. Ctrl-UP moves forward and wraps around: with 3 tabs, index 2 goes to 0.
        globalPanel.registerKeyboardAction(new ActionListener(){
                public void actionPerformed(ActionEvent e)
                {
                    int index = jTabbedPaneDACView.getSelectedIndex();
                    // getSelectedIndex returns -1 when there are no tabs, and then nothing
                    // changes.
                    if(index > -1){
                        jTabbedPaneDACView.setSelectedIndex((index == jTabbedPaneDACView.getTabCount() - 1) ? 0 : index+1);
                    }
                }
            },
            KeyStroke.getKeyStroke(KeyEvent.VK_UP, KeyEvent.CTRL_MASK, true),
            JComponent.WHEN_IN_FOCUSED_WINDOW );

        globalPanel.registerKeyboardAction(new ActionListener(){
                public void actionPerformed(ActionEvent e)
                {
                    int index = jTabbedPaneDACView.getSelectedIndex();
                    if(index > -1){
                        // Ctrl-DOWN moves backward and wraps around: index 0 goes to getTabCount()
                        // - 1.
                        jTabbedPaneDACView.setSelectedIndex((index == 0 ) ? jTabbedPaneDACView.getTabCount() - 1 : index - 1);

                    }
                }
            },
            KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, KeyEvent.CTRL_MASK, true),
            JComponent.WHEN_IN_FOCUSED_WINDOW );

    }


    public void addDetailView(ClassifierAnalyser ca) {
        addView(ca);
    }

    public void addCompositionView(ClassifierAnalyser ca) {
        addView(ca);
    }


    /**
     * Both child views are built before the tab is added; either one is null if its creation
     * failed.
     */
    public void addView(ClassifierAnalyser ca) {
        Container detailRes = newDetailView(ca);
        Container compositionRes = newCompositionView(ca);
        JTabbedPane tp = new JTabbedPane();

        tp.setTabPlacement(JTabbedPane.BOTTOM);
        JScrollPane js = new JScrollPane(detailRes);
        // A unit increment of 40 makes each wheel or arrow step scroll the view by 40 pixels.
        js.getVerticalScrollBar().setUnitIncrement(40);

        tp.addTab("Detail view",detailIcon,js);

        JScrollPane js2 = new JScrollPane(compositionRes);
        js2.getVerticalScrollBar().setUnitIncrement(40);
        tp.addTab("Composition view",compositionIcon,js2);

        String classifierName = ca.getClassAnalysed().getName();
        String shortClassifiername = ClassifierAnalyser.shortName(classifierName);
        String modifier = ca.modifierToString();

        if (ca.getClassAnalysed().isInterface()) {
            // The hint text is set again on each add, and the timer then rotates whatever text the
            // label holds.
            jLabelDescription.setText("Type Ctrl-UP or Ctrl-DOWN to change tabbed pane    ");
            jTabbedPaneDACView.addTab(shortClassifiername ,tp ,interfaceIcon ,(modifier + " interface " + classifierName));
            // The newest classifier tab is selected so that it becomes visible at once.
            jTabbedPaneDACView.setSelectedIndex(jTabbedPaneDACView.getTabCount() - 1);
        }else {
            jLabelDescription.setText("Type Ctrl-UP or Ctrl-DOWN to change tabbed pane    ");
            jTabbedPaneDACView.addTab(shortClassifiername ,tp ,classIcon ,(modifier + " Class " + classifierName));
            jTabbedPaneDACView.setSelectedIndex(jTabbedPaneDACView.getTabCount() - 1);
        }
    }

    /**
     * Returns the composition view's container, or null after showing an error dialog if the view
     * or controler cannot be created. The controler reference is not kept here.
     */
    public Container newCompositionView(ClassifierAnalyser ca) {
        Class CompositionViewClass = getPlugin(PluginTypes.COMPOSITION_VIEW);
        Class CompositionControlerClass = getPlugin(PluginTypes.COMPOSITION_CONTROLER);
        CompositionView cv = null;
        CompositionControler cc = null;

        try {
            cv = (CompositionView) AbstractView.create(CompositionViewClass, ca);
            cc = (CompositionControler) AbstractControler.create(CompositionControlerClass, this, cv);

        } catch(Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(getViewContainer(), "Can't create view", "Composition view creation error message", JOptionPane.ERROR_MESSAGE);
            return null;
        }
        return cv.getViewContainer();
    }


    /**
     * Follows the same scheme as newCompositionView, using the detail plugin types.
     */
    public Container newDetailView(ClassifierAnalyser ca) {
        Class detailViewClass = getPlugin(PluginTypes.DETAIL_VIEW);
        Class detailControlerClass = getPlugin(PluginTypes.DETAIL_CONTROLER);
        DetailView dv = null;
        DetailControler dc = null;

        try {
            dv = (DetailView) AbstractView.create(detailViewClass, ca );
            dc = (DetailControler) AbstractControler.create(detailControlerClass, this, dv);

        } catch(Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(getViewContainer(), "Can't create view", "Detail view creation error message", JOptionPane.ERROR_MESSAGE);
            return null;
        }
        return dv.getViewContainer();
    }



    private void jbInit() throws Exception {
        globalPanel.setLayout(borderLayout2);
        jPanelTop.setBorder(BorderFactory.createLoweredBevelBorder());
        // Zero minimum sizes, together with the tab pane's tiny preferred size, let the split pane
        // shrink this side freely.
        jPanelTop.setMinimumSize(new Dimension(0, 0));
        jPanelTop.setLayout(flowLayout1);
        jLabelDescription.setMinimumSize(new Dimension(0, 0));
        jLabelDescription.setIconTextGap(0);
        jLabelDescription.setText("   ");
        flowLayout1.setAlignment(FlowLayout.CENTER);
        flowLayout1.setVgap(0);
        centerPanel.setLayout(borderLayout3);

        globalPanel.setMinimumSize(new Dimension(0, 0));
        centerPanel.setMinimumSize(new Dimension(0, 0));
        jTabbedPaneDACView.setMaximumSize(new Dimension(900, 900));
        jTabbedPaneDACView.setMinimumSize(new Dimension(0, 0));
        jTabbedPaneDACView.setPreferredSize(new Dimension(5, 5));

        globalPanel.add(jPanelTop,  BorderLayout.NORTH);
        // scrolls the description text one character every 200 ms
        Timer timer = new Timer(200,new ActionListener (){
            public void actionPerformed (ActionEvent e)
            {
                String oldText = jLabelDescription.getText();
                // Moves the first character to the end, so "ab  " becomes "b  a". The length never
                // changes and the label always holds non-empty text, so substring(1) always has a
                // character to drop.
                String newText = oldText.substring(1)+oldText.substring(0,1);
                jLabelDescription.setText(newText);
            }
        });

        timer.start();

        jPanelTop.add(jLabelDescription, null);

        centerPanel.add(jTabbedPaneDACView,  BorderLayout.CENTER);
        globalPanel.add(centerPanel,  BorderLayout.CENTER);
    }
}
