/*
 * Builds a Swing panel with a closable tabbed pane of heritage views, one per classifier, under a
 * centered strip holding a fixed description label. The constructor creates the components, lays
 * them out in jbInit and opens a tab for the inspector's main classifier. addHeritageView creates
 * each view and its controler by reflection from the registered plugin classes. It then appends
 * the view with an icon chosen by classifier kind and selects the new tab. The created controler
 * is not stored here.
 */
package ter.SDK.manager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import ter.API.ClassifierAnalyser;
import ter.GUI.util.IconBank;
import ter.GUI.util.JTabbedPaneWithCloseIcons;
import ter.SDK.PluginTypes;
import ter.SDK.controler.AbstractControler;
import ter.SDK.controler.HeritageControler;
import ter.SDK.view.AbstractView;
import ter.SDK.view.HeritageView;

/**
 * A container that displays multiple heritage views presented as tabs.

 */
public class TabbedPaneHeritageManager
    extends AbstractManager
{
    private int index = 0;
    private Icon classTreeIcon = IconBank.getClassIcon();
    private Icon interfaceTreeIcon = IconBank.getInterfaceIcon();
    /**
     * Both gif resources are read from the classpath root each time an instance is created.
     */
    private Icon internalClassIcon = new ImageIcon(TabbedPaneHeritageManager.class.getResource("/imgs/internalclass.gif"));
    private Icon internalInterfaceIcon	 = new ImageIcon(TabbedPaneHeritageManager.class.getResource("/imgs/internalinterface.gif"));
    
    
    private JPanel globalPanel;

    public TabbedPaneHeritageManager(Manager topManager)
    {
    	// Each of these components must exist before jbInit runs, since it configures and adds
    	// every one of them.
    	super(topManager);
    	globalPanel = new JPanel();
    	borderLayout1 = new BorderLayout();
    	jPanelNbViews = new JPanel();
    	flowLayout1 = new FlowLayout();
    	jTabbedPaneHeritageView = new JTabbedPaneWithCloseIcons(false);
        jLabelDescription = new JLabel();
        try {
            // A layout error is only printed; the constructor still adds the first tab.
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The manager starts with one tab for the main classifier unless view or controler
        // creation fails.
        addHeritageView(getInspector().getMainClassifier());
    }
    
	/**
	 * @see ter.SDK.manager.Manager#getName()
	 */
	public String getName() {
		return this.getClass().getName();
	}
	
	/**
	 * @see ter.SDK.manager.Manager#getViewContainer()
	 */
	public Container getViewContainer()
	{
		return this.globalPanel;
	}
    /**
     * Adds a heritage view containing the specified element analyzer.
     */
    public void addHeritageView(ClassifierAnalyser ca)
    {
        Class heritageViewClass = getPlugin(PluginTypes.HERITAGE_VIEW);
        Class heritageControlerClass = getPlugin(PluginTypes.HERITAGE_CONTROLER);

        // create the view and controler : if an exception is thrown, abort
        HeritageView hv = null;
        HeritageControler hc = null;
        try
        {
            // A failure of either reflective creation, or of the cast to HeritageView or
            // HeritageControler, lands in the catch, which shows a dialog and returns without
            // adding a tab.
            hv = (HeritageView) AbstractView.create(heritageViewClass, ca);
            hc = (HeritageControler) AbstractControler.create(heritageControlerClass, this, hv);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            JOptionPane.showMessageDialog(getViewContainer(), 
                "Can't create view", 
                "Heritage view creation error message",JOptionPane.ERROR_MESSAGE);
            return;
        }

        String classifierName = ca.getClassAnalysed().getName();
        String shortClassifiername = ClassifierAnalyser.shortName(classifierName);
        String modifier = ca.modifierToString();
        // insert the view into the tabbed pane
        if (ca.getClassAnalysed().isInterface())
        {
        	// Interfaces get the interface icon and the text modifier plus full name. Classes get
        	// the class icon with " Class " inserted, so "public Class a.b.C" when
        	// modifierToString returns "public".
        	jTabbedPaneHeritageView.addTab(shortClassifiername, hv.getViewContainer(),interfaceTreeIcon, modifier + " " + classifierName);
            // Selecting the last index brings the just-appended tab to the front.
            jTabbedPaneHeritageView.setSelectedIndex(jTabbedPaneHeritageView.getTabCount()-1);
        }
        else
        {
        	jTabbedPaneHeritageView.addTab(shortClassifiername, hv.getViewContainer(),classTreeIcon, modifier + " Class " + classifierName);
            jTabbedPaneHeritageView.setSelectedIndex(jTabbedPaneHeritageView.getTabCount()-1);
        }
    }

    
    private JLabel jLabelDescription;
    private BorderLayout borderLayout1;
    private JPanel jPanelNbViews;
    private FlowLayout flowLayout1;
    private JTabbedPaneWithCloseIcons jTabbedPaneHeritageView;
    
    private void jbInit() throws Exception {
    	globalPanel.setLayout(borderLayout1);
        jPanelNbViews.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.CENTER);
        flowLayout1.setVgap(0);
        jTabbedPaneHeritageView.setBackground(new Color(196, 230, 154));
        // The pane is capped at 900 by 900 for layouts that honour maximum sizes, and its zero
        // minimum lets it shrink fully.
        jTabbedPaneHeritageView.setMaximumSize(new Dimension(900, 900));
        jTabbedPaneHeritageView.setMinimumSize(new Dimension(0, 0));
        globalPanel.setBackground(SystemColor.control);
        jPanelNbViews.setBorder(BorderFactory.createLoweredBevelBorder());
        jPanelNbViews.setMinimumSize(new Dimension(0, 0));
        jPanelNbViews.setToolTipText("");
        jLabelDescription.setBorder(null);
        jLabelDescription.setMinimumSize(new Dimension(0, 0));
        jLabelDescription.setIconTextGap(0);
        jLabelDescription.setText("Heritage views manager");
        // The description strip sits north and the tabs fill the center.
        globalPanel.add(jPanelNbViews, BorderLayout.NORTH);
        jPanelNbViews.add(jLabelDescription, null);
        globalPanel.add(jTabbedPaneHeritageView, BorderLayout.CENTER);
    }
    
}
