/*
 * Manager that shows composition views of classifiers as closable tabs, one tab per request. For
 * each classifier it looks up the view and controler classes registered as plugins, creates the
 * view for the analyser and a controler bound to this manager and that view, records the pair, and
 * adds the view's container as a new tab. The constructor opens a first tab for the inspector's
 * main classifier, so the parent must already supply an inspector.
 */
package ter.SDK.manager;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.SystemColor;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import ter.API.ClassifierAnalyser;
import ter.GUI.util.JTabbedPaneWithCloseIcons;
import ter.SDK.PluginTypes;
import ter.SDK.controler.AbstractControler;
import ter.SDK.controler.CompositionControler;
import ter.SDK.view.AbstractView;
import ter.SDK.view.CompositionView;

public class TabbedPaneCompositionManager extends AbstractManager {
    /**
     * Maps each created controler to its view so both stay referenced; the code here adds entries
     * and never removes them.
     */
    private Hashtable controlersViews = new Hashtable();
    private int index = 0;

    public String getName() {
        return this.getClass().getName();
    }


    private JPanel globalPanel = new JPanel();
    private BorderLayout borderLayout1 = new BorderLayout();
    private JPanel jPanelNbViews = new JPanel();
    private JLabel jLabelNbViews = new JLabel();
    private FlowLayout flowLayout1 = new FlowLayout();
    private JTabbedPaneWithCloseIcons jTabbedPaneCompositionView = new JTabbedPaneWithCloseIcons();

    public Container getViewContainer(){
        return globalPanel;
    }

    public TabbedPaneCompositionManager(Manager topManager) {
        super(topManager);
        try {
            jbInit();
          }
          catch(Exception e) {
            e.printStackTrace();
          }
          addCompositionView(getInspector().getMainClassifier()) ;

    }

    public void addCompositionView(ClassifierAnalyser ca) {
        // getPlugin throws NullPointerException if either type is unregistered. These lookups sit
        // outside the try, so that case does not reach the error dialog.
        Class CompositionViewClass = getPlugin(PluginTypes.COMPOSITION_VIEW);
        Class CompositionControlerClass = getPlugin(PluginTypes.COMPOSITION_CONTROLER);
            CompositionView dv = null;
            CompositionControler dc = null;

        try {
                dv = (CompositionView)AbstractView.create(CompositionViewClass, ca);
                dc = (CompositionControler)  AbstractControler.create(CompositionControlerClass, this, dv);

        } catch(Exception e) {
                // When creation fails, the user sees an error dialog and no tab or table entry is
                // added.
                e.printStackTrace();
                JOptionPane.showMessageDialog(getViewContainer(),
                                              "Can't create view",
                                              "Composition view creation error message",
                                    JOptionPane.ERROR_MESSAGE
                                              );
            return;
        }

        controlersViews.put(dc,dv) ;
        String classifierName = ca.getClassAnalysed().getName();
        String shortClassifiername = ClassifierAnalyser.shortName(classifierName);
        String modifier = ca.modifierToString();
        if (ca.getClassAnalysed().isInterface())
        {
            jTabbedPaneCompositionView.addTab(shortClassifiername,dv.getViewContainer());
            // getTabCount() - 1 is the tab just added. The tooltip is the modifier text followed
            // by the full name, with " Class " between them only for non-interfaces.
            jTabbedPaneCompositionView.setToolTipTextAt(jTabbedPaneCompositionView.getTabCount() - 1,
            modifier+" "+classifierName);
        }else{
            jTabbedPaneCompositionView.addTab(shortClassifiername,dv.getViewContainer());
            jTabbedPaneCompositionView.setToolTipTextAt(jTabbedPaneCompositionView.getTabCount() - 1,
            modifier+" Class "+classifierName);
        }
    }





    private void jbInit() throws Exception {
        globalPanel.setLayout(borderLayout1);
        jPanelNbViews.setLayout(flowLayout1);
        jLabelNbViews.setToolTipText("The number of classifier opened");
        flowLayout1.setAlignment(FlowLayout.LEFT);
        jTabbedPaneCompositionView.setBorder(null);
        jTabbedPaneCompositionView.setMaximumSize(new Dimension(Short.MAX_VALUE, Short.MAX_VALUE));
        globalPanel.setBackground(SystemColor.control);
        jPanelNbViews.setBorder(BorderFactory.createEtchedBorder());
        globalPanel.add(jPanelNbViews,  BorderLayout.NORTH);
        jPanelNbViews.add(jLabelNbViews, null);
        globalPanel.add(jTabbedPaneCompositionView,  BorderLayout.CENTER);
    }
}
