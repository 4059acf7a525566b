/*
 * Top-level manager that places two child managers side by side in a split pane: a
 * TabbedPaneHeritageManager on the left and a TabbedPaneDACManager on the right, each created with
 * this object as parent. Heritage view requests go to the left child, and detail and composition
 * requests go to the right one. Upward calls from the children end here. The constructor runs
 * jbInit before creating the children, so the split pane is already inside the panel when their
 * containers are inserted.
 */
package ter.SDK.manager;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Graphics;

import javax.swing.JPanel;
import javax.swing.JSplitPane;

import ter.API.ClassifierAnalyser;
import ter.API.Inspector;
import ter.SDK.PluginSettings;
import ter.SDK.view.View;

public class SplitPaneTopManager extends AbstractTopManager {
    private Manager heritageManager;
    private Manager dacManager;

    public SplitPaneTopManager(Inspector inspector, PluginSettings ps) {
        super(inspector, ps);
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }

        heritageManager = new TabbedPaneHeritageManager(this);
        dacManager = new TabbedPaneDACManager(this);
        jSplitPane1.setLeftComponent(heritageManager.getViewContainer());
        jSplitPane1.setRightComponent(dacManager.getViewContainer());
    }

    public int getType() { throw new UnsupportedOperationException("Method getName() not yet implemented.");}

    public String getName() {
        return this.getClass().getName();
    }

    public boolean isControlable(View view) {
        throw new UnsupportedOperationException("Method isControlable() not yet implemented.");
    }

    public Container getViewContainer() {
        return globalPanel;
    }

    JSplitPane jSplitPane1 = new JSplitPane();
    /**
     * Resets the divider to 30% of the width before every paint, so the left pane returns to that
     * share whenever the panel is repainted, including after a resize.
     */
    private JPanel globalPanel = new JPanel() {
        public void paint(Graphics gc)
        {
            if (jSplitPane1 != null){
                jSplitPane1.setDividerLocation(0.3);
            }
            super.paint(gc);

        }
    };
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanelCenter = new JPanel();
    JPanel jPanelNorth = new JPanel();
    FlowLayout flowLayout2 = new FlowLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    private void jbInit() throws Exception {

        globalPanel.setLayout(borderLayout1);
        jPanelCenter.setLayout(borderLayout2);
        flowLayout2.setAlignment(FlowLayout.LEFT);
        flowLayout2.setHgap(5);
        flowLayout2.setVgap(2);
        jSplitPane1.setBorder(null);
        jSplitPane1.setDoubleBuffered(true);
        jSplitPane1.setDividerSize(5);
        // A resize weight of 0 gives all extra width to the right component when the split pane
        // grows.
        jSplitPane1.setResizeWeight(0.0);
        globalPanel.setEnabled(true);
        globalPanel.setBorder(null);
        globalPanel.add(jPanelCenter,  BorderLayout.CENTER);
        jPanelCenter.add(jSplitPane1, BorderLayout.CENTER);
    }


    public void addHeritageView(ClassifierAnalyser ca) {
        heritageManager.addHeritageView(ca);
    }


    public void addDetailView(ClassifierAnalyser ca) {
        dacManager.addDetailView(ca);
    }

    public void addCompositionView(ClassifierAnalyser ca) {
        dacManager.addCompositionView(ca);
    }

    public void addSearchView(ClassifierAnalyser ca) {
        throw new UnsupportedOperationException("Method addSearchView() not yet implemented.");
    }

     public JSplitPane getJSplitPane1() {
        return jSplitPane1;
    }

}
