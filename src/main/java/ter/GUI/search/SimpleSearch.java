/*
 * Builds the search panel of the search window. It has a simple-search area holding the first name
 * criterion's extra components and a submit button, a toggle button, and a hidden advanced-search
 * area wrapping an AdvancedSearch. The engine, its name group, the first name criterion and the
 * advanced engine are static. The first constructed instance creates them, and later instances
 * only point them at a new ClassifierAnalyser or Inspector. Each public constructor runs the
 * protected one so the widgets exist, then wires the engines, switches on every criterion of the
 * group, and calls jbInit to lay the panels out. Clicking the toggle shows or hides the advanced
 * area and resizes the parent window by that area's height.
 */
package ter.GUI.search;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

import ter.API.AdvancedEngineSearch.AdvancedEngineSearch;
import ter.API.ClassifierAnalyser;
import ter.API.EngineSearch.AbstractCriterion;
import ter.API.EngineSearch.ClassCriterion;
import ter.API.EngineSearch.ConstructorCriterion;
import ter.API.EngineSearch.Criterion;
import ter.API.EngineSearch.EngineSearch;
import ter.API.EngineSearch.FieldCriterion;
import ter.API.EngineSearch.FinalCriterion;
import ter.API.EngineSearch.GroupCriterion;
import ter.API.EngineSearch.InterfaceCriterion;
import ter.API.EngineSearch.MethodCriterion;
import ter.API.EngineSearch.NameCriterion;
import ter.API.EngineSearch.NameGroupCriterion;
import ter.API.EngineSearch.NameRegexpCriterion;
import ter.API.EngineSearch.NativeCriterion;
import ter.API.EngineSearch.PrivateCriterion;
import ter.API.EngineSearch.ProtectedCriterion;
import ter.API.EngineSearch.PublicCriterion;
import ter.API.EngineSearch.StaticCriterion;
import ter.API.EngineSearch.SynchronizedCriterion;
import ter.API.EngineSearch.TransientCriterion;
import ter.API.EngineSearch.VolatileCriterion;
import ter.API.EngineSearch.packageCriterion;
import ter.API.Inspector;
import ter.API.Search.SearchWindow;
import ter.GUI.util.VerticalFlowLayout;

/**
 * Classe définissant une recherche simple à travers l'interface graphique de la tortue pour tout ses
 * critères de recherche.
 * <p>
 * Dans cette version, seul les critères contenu dans le premier groupe sont utilisés. On a définit
 * une liaison entre l'utilisation du IHM et le modèle orienté objet.
 * </p>
 * 
 */
public class SimpleSearch extends JPanel {

    /** un booléen pour savoir si la fenêtre avancée est visible ou non. */
    private boolean isAdvVisible;

    /** le JLabel portant le logo */
    private JLabel iconeLabel = new JLabel();

    /** la fenêtre parente des JPanel contenant les composants graphiques */
    private SearchWindow refParentFrame;

    /** l'objet englobant EngineSaerch pour la recherche classifiée associé aux critères */
    private static EngineSearch es = null;

    /** le groupe de critère utilisés par la recherche classifiée */
    private static GroupCriterion groupCriterion = new NameGroupCriterion();

    /** le nom contenu dans le premier critères du groupe utilisés par la recherche classifiée */
    private static NameCriterion nc;

    /** Description du résultat obtenu après s'être servis de la vue... */
    private ArrayList resultOfASearch;

    /** le panel pour les recherches avancées */
    private AdvancedSearch advSearch;

    /**
     * Advanced engine shared by all instances. It is created once, filled by addAllcriterion, and
     * afterwards only rebound to a new analyser or inspector.
     */
    private static AdvancedEngineSearch advEngineSearch = null;

    /**
     * Icon shown on the toggle button while the advanced area is visible.
     */
    private ImageIcon arrowdown;

    /**
     * Icon shown on the toggle button while the advanced area is hidden, including at start.
     */
    private ImageIcon arrowup;

    /** le panel qui va contenir le résultat des recherches */
    private JPanel resultPanelwhereToAdd;

    /**
     * Layout of this panel itself; its gaps are set to zero in jbInit.
     */
    private VerticalFlowLayout verticalFlowLayoutGlobal;

    /**
     * Simple-search area: it receives the name criterion's additional components in the
     * constructor, then the submit button row in jbInit.
     */
    private JPanel jPanelSimpleSearch;

    /**
     * Row holding only the toggle button, right-aligned with no gaps.
     */
    private JPanel jPanelButtonExt;

    /**
     * Advanced area; it is hidden at the end of jbInit and then shown or hidden by the toggle.
     */
    private JPanel jPanelAdvSearch;

    private VerticalFlowLayout verticalFlowLayoutSimpleSearch;

    private FlowLayout flowLayoutButton;

    /**
     * Toggle button; it starts with the up arrow and paints its border only while the mouse is
     * over it.
     */
    private JButton jButtonExtends;

    private JPanel jPanelButtonSubmit;

    private FlowLayout flowLayoutBouton;

    /**
     * Submit button of the simple area. No listener is attached in this class; it is exposed
     * through getJButtonSubmitSimpleSearch.
     */
    private JButton jButtonSubmitSimpleSearch;

    /**
     * Holds the AdvancedSearch panel inside the advanced area.
     */
    private JPanel jPanelButtonAdv;

    private VerticalFlowLayout verticalFlowLayoutadvSearch;

    private FlowLayout flowLayoutAdvbutton;

    /**
     * Raised bevel border for the toggle button, built in jbInit.
     */
    private Border border1;

    /**
     * Classifier choice list, filled only by the Inspector constructor: "All Classifier" first,
     * then one entry per analysed class name.
     */
    private JComboBox choiceCombo;

    /**
     * Constructeur commun créant les composants graphiques.
     */
    protected SimpleSearch(JPanel resultPanel, SearchWindow frame)
            throws NullPointerException, ClassCastException
    {
        // All widgets are created here, before any argument check, so the public constructors and
        // jbInit can use them right after the delegating call.
        arrowdown = new ImageIcon(SimpleSearch.class.getResource("/imgs/arrowsdown.gif"));
        arrowup = new ImageIcon(SimpleSearch.class.getResource("/imgs/arrowsup.gif"));
        verticalFlowLayoutGlobal = new VerticalFlowLayout();
        jPanelSimpleSearch = new JPanel();
        jPanelButtonExt = new JPanel();
        jPanelAdvSearch = new JPanel();
        verticalFlowLayoutSimpleSearch = new VerticalFlowLayout();
        flowLayoutButton = new FlowLayout();
        jButtonExtends = new JButton(arrowup);
        jPanelButtonSubmit = new JPanel();
        flowLayoutBouton = new FlowLayout();
        jButtonSubmitSimpleSearch = new JButton();
        jPanelButtonAdv = new JPanel();
        verticalFlowLayoutadvSearch = new VerticalFlowLayout();
        flowLayoutAdvbutton = new FlowLayout();
        choiceCombo = new JComboBox();

        // A null result panel aborts construction. The panel is never stored; it only receives a
        // BorderLayout below.
        if (resultPanel == null) {
            System.err.println("SimpleSearch : error null Pointer for the prameter resultPanel");
            System.err.println("SimpleSearch : Do nothing aborting");
            throw new NullPointerException("resultPanel is null in Simplesearch");
        }
        refParentFrame = frame;
        isAdvVisible = false;
        resultPanel.setLayout(new BorderLayout());
        resultOfASearch = new ArrayList();
    }

    /**
     * Constructeur pour initialiser le gestionnaire de recherche.
     * 
     * @param ca la description classifiée pour plusieurs méthodes de recherche.
     * @param resultPanel le panel qui contiendra les résultat.
     */
    public SimpleSearch(
        ClassifierAnalyser ca,
        JPanel resultPanel,
        SearchWindow frame) throws NullPointerException, ClassCastException
    {
        // Runs the common constructor first so the widgets exist before criterion components are
        // added to them.
        this(resultPanel, frame);
        if (ca == null) {
            System.err.println("SimpleSearch : error null Pointer for the prameter ca");
            System.err.println("SimpleSearch : Do nothing aborting");
            throw new NullPointerException("ca is null in Simplesearch");
        }

        // The advanced engine is created with all criteria only on the first construction; later
        // instances reuse it and just swap in the new analyser.
        if (advEngineSearch == null) {
            advEngineSearch = new AdvancedEngineSearch(ca);
            addAllcriterion(advEngineSearch);
        } else {
            advEngineSearch.setClassifierAnalyser(ca);
        }

        // Same rule for the simple engine. The first time, a fresh NameGroupCriterion is built,
        // and its first criterion must be a NameCriterion, which is kept in nc. Otherwise a
        // ClassCastException stops construction before anything is added to the panel.
        if (es == null) {
            es = new EngineSearch(ca);
            groupCriterion = new NameGroupCriterion();
            Criterion c = (Criterion) groupCriterion.getCriterion().get(0);
            if (!(c instanceof NameCriterion)) {
                throw new ClassCastException("the group was supposed to contains at the first positon a named Criterion");
            }
            nc = (NameCriterion) c;
            es.addGroup(groupCriterion);
        } else {
            // Later instances keep the existing group and nc, so the components added below come
            // from the shared criterion.
            es.setClassifierAnalyser(ca);
        }
        // The icon label is added first and stays empty unless the Icon constructor sets it.
        add(iconeLabel);

        // on ajoute au panel les composants graphiques éventuel associé au premier critère
        if (!nc.isAdditionnalGraphicsComponent().isEmpty()) {
            // The name criterion's extra input components go into the simple area ahead of the
            // submit row, which jbInit adds later.
            Iterator iter = nc.isAdditionnalGraphicsComponent().iterator();
            while (iter.hasNext()) {
                Component item = (Component) iter.next();
                jPanelSimpleSearch.add(item);
            }
        }

        // ON INITIALISE les différents critères pour le premier (le principale)
        try {
            // Each criterion of the group gets the value 1 through setUseCriterion. A failure is
            // printed and shown in an error dialog, and construction goes on.
            Iterator iter = groupCriterion.getCriterion().iterator();
            while (iter.hasNext()) {
                Criterion item = (Criterion) iter.next();
                item.setUseCriterion(1);
            }
        }

        catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, e.getMessage(), "Error during the setting of the attribute of the criterions.", JOptionPane.ERROR_MESSAGE);
        }

        try {
            // Any exception from the layout code is only printed to the error stream, and the
            // constructor still returns normally.
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Constructeur pour initialiser le gestionnaire de recherche.
     * 
     * @param inspector la description classifiée pour plusieurs méthodes de recherche.
     * @param resultPanel le panel qui contiendra les résultat.
     * @throws NullPointerException
     */
    public SimpleSearch(
        Inspector inspector,
        JPanel resultPanel,
        SearchWindow frame) throws NullPointerException, ClassCastException
    {
        this(resultPanel, frame);
        // The chooser panel is added to this panel before the icon label and before the panels
        // from jbInit, so it comes first in the vertical layout.
        buildChoiceComboBox(inspector);
        if (inspector == null) {
            System.err.println("SimpleSearch : error null Pointer for the prameter inspector");
            System.err.println("SimpleSearch : Do nothing aborting");
            throw new NullPointerException("inspector is null in Simplesearch");
        }

        // Same shared-engine rules as the ClassifierAnalyser constructor, but rebinding goes
        // through setInspector.
        if (advEngineSearch == null) {
            advEngineSearch = new AdvancedEngineSearch(inspector);
            addAllcriterion(advEngineSearch);
        } else {
            advEngineSearch.setInspector(inspector);
        }

        if (es == null) {
            es = new EngineSearch(inspector);
            groupCriterion = new NameGroupCriterion();
            Criterion c = (Criterion) groupCriterion.getCriterion().get(0);
            if (!(c instanceof NameCriterion)) {
                throw new ClassCastException("the group was supposed to contains at the first positon a named Criterion");
            }
            nc = (NameCriterion) c;
            es.addGroup(groupCriterion);
        }
        else {
            es.setInspector(inspector);
        }
        add(iconeLabel);

        if (!nc.isAdditionnalGraphicsComponent().isEmpty()) {
            Iterator iter = nc.isAdditionnalGraphicsComponent().iterator();
            while (iter.hasNext()) {
                Component item = (Component) iter.next();
                jPanelSimpleSearch.add(item);
            }
        }

        // ON INITIALISE
        try {
            // Same switching-on of every group criterion as in the other constructor, with the
            // same error dialog on failure.
            Iterator iter = groupCriterion.getCriterion().iterator();
            while (iter.hasNext()) {
                Criterion item = (Criterion) iter.next();
                item.setUseCriterion(1);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, e.getMessage(), "Error during the setting of the attribute of the criterions.", JOptionPane.ERROR_MESSAGE);
        }

        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Constructeur pour utliser un icone.
     * 
     * @param ca
     * @param icon
     * @param resultPanel
     * @throws NullPointerException
     */
    public SimpleSearch (
        ClassifierAnalyser ca,
        Icon icon,
        JPanel resultPanel,
        SearchWindow frame) throws NullPointerException, ClassCastException
    {
        // Delegates all setup, then puts the icon on the label that is already in the panel.
        this(ca, resultPanel, frame);
        iconeLabel.setIcon(icon);
    }

    /**
     * Rebinds only the simple engine; the advanced engine keeps its current analyser.
     */
    public void setClassifier(ClassifierAnalyser ca) throws NullPointerException {
        if (ca == null) {
            System.err.println("setClassifier : error null Pointer for the prameter ca");
            System.err.println("setClassifier : Do nothing aborting");
            throw new NullPointerException("ca is null in Simplesearch");
        }
        es.setClassifierAnalyser(ca);
    }

    /**
     * Méthode utilisé afin d'avoir toujours des information à jour...
     * 
     * @param inspector
     */
    public void setInspector(Inspector inspector) {
        // Rejects null with the same messages as setClassifier, then rebinds only the simple
        // engine.
        if (inspector == null) {
            System.err.println("setClassifier : error null Pointer for the prameter ca");
            System.err.println("setClassifier : Do nothing aborting");
            throw new NullPointerException("ca is null in Simplesearch");
        }
        es.setInspector(inspector);
    }

    /**
     * Gives the panel a BorderLayout; the panel itself is not kept by this object.
     */
    public void setResulPanel(JPanel newPanel) throws NullPointerException {
        if (newPanel == null) {
            System.err.println("setResultPanel : error null Pointer for the prameter newPanel");
            System.err.println("setResultPanel : Do nothing aborting");
            throw new NullPointerException("resultPanel is null in Simplesearch");
        }
        newPanel.setLayout(new BorderLayout());
    }

    /**
     * Returns the static engine shared by every instance; it stays null until a public constructor
     * has run.
     */
    public EngineSearch getEs() {
        return es;
    }

    /**
     * procédure de création des objets graphiques.
     */
    private void jbInit() throws Exception {
        border1 = BorderFactory.createBevelBorder(BevelBorder.RAISED, Color.white, Color.white, Color.darkGray, new Color(148, 145, 140));
        // The order of the add calls below fixes the vertical order: simple area, toggle row, then
        // advanced area. These follow whatever the constructor has already added.
        this.setLayout(verticalFlowLayoutGlobal);
        jPanelSimpleSearch.setLayout(verticalFlowLayoutSimpleSearch);
        jPanelButtonExt.setLayout(flowLayoutButton);
        flowLayoutButton.setAlignment(FlowLayout.RIGHT);
        flowLayoutButton.setHgap(0);
        flowLayoutButton.setVgap(0);
        jPanelSimpleSearch.setBackground(Color.red);
        jPanelButtonExt.setBackground(SystemColor.controlHighlight);
        jPanelAdvSearch.setBackground(Color.orange);
        jPanelAdvSearch.setLayout(verticalFlowLayoutadvSearch);
        this.setBackground(SystemColor.textHighlight);
        jPanelButtonSubmit.setLayout(flowLayoutBouton);
        jButtonSubmitSimpleSearch.setText("search");
        jPanelButtonAdv.setLayout(flowLayoutAdvbutton);
        verticalFlowLayoutGlobal.setHgap(0);
        verticalFlowLayoutGlobal.setVgap(0);
        verticalFlowLayoutSimpleSearch.setHgap(0);
        verticalFlowLayoutSimpleSearch.setVgap(0);
        verticalFlowLayoutadvSearch.setHgap(0);
        verticalFlowLayoutadvSearch.setVgap(0);
        jButtonExtends.setBorder(border1);
        jButtonExtends.setToolTipText("Advanced search");
        jButtonExtends.setRolloverEnabled(true);
        this.add(jPanelSimpleSearch, null);
        jPanelSimpleSearch.add(jPanelButtonSubmit, null);
        this.add(jPanelButtonExt, null);
        this.add(jPanelAdvSearch, null);
        jPanelAdvSearch.add(jPanelButtonAdv, null);
        jPanelButtonExt.add(jButtonExtends, null);
        jPanelButtonSubmit.add(jButtonSubmitSimpleSearch, null);

        // The border is hidden at rest; the mouse listener shows it on hover and hides it again on
        // exit.
        jButtonExtends.setBorderPainted(false);
        jButtonExtends.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                jButtonExtends_actionPerformed(e);
            }
        });

        jButtonExtends.addMouseListener(new MouseListener() {

            public void mouseEntered(MouseEvent e) {
                jButtonExtends.setBorderPainted(true);
            }

            public void mouseExited(MouseEvent e) {
                jButtonExtends.setBorderPainted(false);
            }

            public void mouseReleased(MouseEvent e) {}

            public void mouseClicked(MouseEvent e) {}

            public void mousePressed(MouseEvent e) {}

        });

        // Needs refParentFrame to be non-null, because its tabbed pane and the frame itself are
        // passed to the advanced panel, which works on the shared advanced engine.
        advSearch = new AdvancedSearch(
            advEngineSearch,
            refParentFrame.getJtabbedPaneRef(),
            refParentFrame);
        jPanelButtonAdv.add(advSearch);
        // Starts hidden, matching isAdvVisible false and the up-arrow icon.
        jPanelAdvSearch.setVisible(false);
    }

    /**
     * La réponse associés au bouton qui permet d'afficher la recherche avancé.
     * 
     * @param e
     */
    private void jButtonExtends_actionPerformed(ActionEvent e) {
        // Hiding path: the window shrinks by the advanced area's preferred height and the window's
        // own simple submit button is re-enabled. For example, a 300-pixel window with a 200-pixel
        // area grows to 500 on show and returns to 300 here.
        if (isAdvVisible) {
            jPanelAdvSearch.setVisible(false);
            jButtonExtends.setIcon(arrowup);
            refParentFrame.setResizable(true);
            refParentFrame.setSize(new Dimension (
                    (int) refParentFrame.getSize().getWidth(),
                    (int) refParentFrame.getSize().getHeight() - jPanelAdvSearch.getPreferredSize().height));
            // The window is left non-resizable after each toggle, so its height changes only
            // through this method.
            refParentFrame.setResizable(false);
            jButtonExtends.setToolTipText("Advenced Search");
            refParentFrame.getButtonSubmitSimple().setEnabled(true);
        } else {
            // Showing path: the window grows by the same preferred height, and its simple submit
            // button stays disabled while the advanced area is open.
            jPanelAdvSearch.setVisible(true);
            jButtonExtends.setIcon(arrowdown);
            refParentFrame.setResizable(true);
            refParentFrame.setSize(new Dimension (
                    (int) refParentFrame.getSize().getWidth(),
                    (int) (refParentFrame.getSize().getHeight() + jPanelAdvSearch.getPreferredSize().height)));
            refParentFrame.setResizable(false);
            refParentFrame.getButtonSubmitSimple().setEnabled(false);
            jButtonExtends.setToolTipText("Simple Search");
        }
        // The flag is flipped last so both branches test the state as it was before the click.
        isAdvVisible = !isAdvVisible;
    }

    public JButton getJButtonSubmitSimpleSearch() {
        return jButtonSubmitSimpleSearch;
    }

    /**
     * Registers the advanced engine's criteria in a fixed order: regexp name, then access, static
     * and final modifiers, then element kinds, then further modifiers.
     */
    private void addAllcriterion(AdvancedEngineSearch es) {
        es.addCriterion(new NameRegexpCriterion());

        // modifier
        es.addCriterion(new PublicCriterion());
        es.addCriterion(new PrivateCriterion());
        es.addCriterion(new ProtectedCriterion());
        es.addCriterion(new packageCriterion());
        es.addCriterion(new StaticCriterion());
        es.addCriterion(new FinalCriterion());

        // object
        es.addCriterion(new InterfaceCriterion());
        es.addCriterion(new AbstractCriterion());
        es.addCriterion(new ClassCriterion());
        es.addCriterion(new ConstructorCriterion());
        es.addCriterion(new MethodCriterion());
        es.addCriterion(new FieldCriterion());

        //modifier
        es.addCriterion(new NativeCriterion());
        es.addCriterion(new StaticCriterion());
        es.addCriterion(new SynchronizedCriterion());
        es.addCriterion(new TransientCriterion());
        es.addCriterion(new VolatileCriterion());

    }

    /**
     * Builds the classifier chooser from the inspector's analysers and adds it directly to this
     * panel.
     */
    private void buildChoiceComboBox(Inspector inspector) {

        JPanel comboChoicePanel = new JPanel();
        VerticalFlowLayout flowChoiceBox = new VerticalFlowLayout();

        comboChoicePanel.setLayout(flowChoiceBox);
        JLabel titreChoicePanel = new JLabel("Choice your classfier");
        Hashtable tmpHash = inspector.getClassifierAnalysers();

        Enumeration enumeration = tmpHash.elements();

        ClassifierAnalyser item;

        // The first entry, at index 0, stands for all classifiers.
        choiceCombo.addItem("All Classifier");

        // Entries follow the Hashtable's enumeration order, which is unspecified. Each entry is
        // the name of the class its analyser examines.
        while (enumeration.hasMoreElements()) {
            item = (ClassifierAnalyser) enumeration.nextElement();
            String _item = item.getClassAnalysed().getName();
            choiceCombo.addItem(_item);

        }

        comboChoicePanel.add(titreChoicePanel);
        comboChoicePanel.add(choiceCombo);
        this.add(comboChoicePanel);

    }

    /**
     * Callers read the user's classifier selection here; index 0 is "All Classifier".
     */
    public JComboBox getChoiceCombo() {
        return choiceCombo;
    }
}
