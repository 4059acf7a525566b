package ter.API.Search;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import ter.API.ClassifierAnalyser;
import ter.API.EngineSearch.SearchEngineException;
import ter.API.Inspector;
import ter.GUI.mainGUI.JavInContent;
import ter.GUI.mainGUI.JavInFrame;
import ter.GUI.search.ResultSearch;
import ter.GUI.search.SimpleSearch;
import ter.GUI.util.JTabbedPaneWithCloseIcons;

/**
 * Dialog hosting the simple search view. The one-argument constructor requires the owner to be a
 * JavInFrame.
 */
public class SearchWindow extends JDialog {
	
    private JavInFrame mainGUI;
    JavInContent contentPane;
    private JButton buttonSubmitSimple;
    
    private Frame parentFrame;
    private SimpleSearch ss;
    private JTabbedPaneWithCloseIcons jtabbedPaneRef;

    private int searchCount = 0;
    private JPanel panel1 = new JPanel();
    private BorderLayout borderLayout1 = new BorderLayout();
    private TitledBorder titledBorder1;
    
    private Inspector currentInspector;

    /**
     * An exception while building the layout is printed and swallowed, so the dialog is still
     * created, possibly without its panel.
     */
    public SearchWindow(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        parentFrame = frame;
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public SearchWindow(Frame owner) {
        this(owner, "", true);
        // This cast throws ClassCastException if owner is not a JavInFrame. It runs after jbInit,
        // so the layout already exists by then.
        mainGUI = (JavInFrame) owner;
    }

    /**
     * Must run before setInspector : the SimpleSearch built there hands this results pane on to
     * its AdvancedSearch.
     */
    public void setGUIContentPane(JavInContent mainGUI) {
        contentPane = mainGUI;
        jtabbedPaneRef = mainGUI.getJTabbedPaneSearch();
    }
    
    /**
     * Narrows the search to one classifier : both submits read the choice combo.
     */
    public void setClassifierAnalyser(ClassifierAnalyser ca) {
        String name = ca.getClassAnalysed().getName();
        if (((DefaultComboBoxModel) ss.getChoiceCombo().getModel()).getIndexOf(name) < 0) {
            ss.getChoiceCombo().addItem(name);
        }
        ss.getChoiceCombo().setSelectedItem(name);
    }

    public void setInspector(Inspector insp) {
        currentInspector = insp;
        panel1.removeAll();
        ss = new SimpleSearch(insp, contentPane.getPanelSearch(), this);
        panel1.add(ss, BorderLayout.CENTER);
        buildSubmitSimpleSearchButton();
    }

    /**
     * Permet d'ouvrir et de rendre active la fenetre de recherche courante
     * @param c Composant au centre duquel faire apparaitre la fenetre
     */
    public void show(Component c) {
        // Centering over c runs first, but the size and location set below replace it, so the
        // final position depends on the screen, not on c. c must be showing, because
        // getLocationOnScreen throws IllegalComponentStateException otherwise.
        showDialogCenteredOverComponent(this, c);
        setSize(new Dimension(330, 230));
        setResizable(false);
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        int largeurEcran = screenSize.width;
        int hauteurEcran = screenSize.height;
        int largeurFrame = this.getSize().width;
        int hauteurFrame = this.getSize().height;
        int posX = (largeurEcran - largeurFrame) / 2;
        // With the fixed 330x230 size on a 1920x1080 screen, posX = (1920-330)/2 = 795 and posY =
        // (1080-230)/2 - 150 = 275. That places the dialog 150 pixels above true center. posY is
        // negative on screens shorter than 530 pixels.
        int posY = (hauteurEcran - hauteurFrame) / 2 - 150;
        this.setLocation(posX, posY);
        // Any Throwable raised while showing is discarded, so the caller gets no signal.
        try {
            this.show();
        } catch (Throwable t) {
        }
    }

    /**
     * Static utility for centering a window over a component
     * @param d dialogue a centrer sur c
     * @param c Composant au centre duquel faire apparaitre la fenetre
     */
    public static void showDialogCenteredOverComponent(Dialog d, Component c) {
        // pack must come first so that getSize returns the laid-out size of the dialog.
        d.pack();
        Point p = c.getLocationOnScreen();
        Dimension d1 = c.getSize();
        Dimension d2 = d.getSize();
        // Example: c at (100,50) sized 600x400 and a 200x130 dialog give x = 100 + 200 = 300 and y
        // = 50 + 135 = 185. A dialog larger than c lands left of or above it.
        int x = p.x + ((d1.width - d2.width) / 2);
        int y = p.y + ((d1.height - d2.height) / 2);
        d.setLocation(x, y);
    }
    
    /**
     * Permet de recuperer la reference du GUI courant
     * @return le contenu courant du GUI
     */
    public JavInContent getMainGUI() {
        return contentPane;
    }
    
    /**
     * Builds only the titled panel. DISPOSE_ON_CLOSE releases the dialog on close instead of just
     * hiding it.
     */
    private void jbInit() throws Exception {
        titledBorder1 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140)), "Search");
        panel1.setLayout(borderLayout1);
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setTitle("Search window");
        panel1.setBorder(titledBorder1);
        panel1.setMinimumSize(new Dimension(200, 130));
        panel1.setPreferredSize(new Dimension(200, 130));
        this.getContentPane().add(panel1);
    }

    private void ValidateQuery_actionPerformed(ActionEvent e) {
        ArrayList result;
        try {
            result = ss.getEs().search();
        } catch (SearchEngineException ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage(), "Search Error.", JOptionPane.ERROR_MESSAGE);
            return;
        }
        jtabbedPaneRef.addTab("search " + searchCount, new ResultSearch(result));
        searchCount++;
        jtabbedPaneRef.setSelectedIndex(jtabbedPaneRef.getTabCount() - 1);
        setVisible(false);
        contentPane.showResultPanel(true);
    }
    
    /**
     * Accesseur a l'attribut jtabbedPaneRef
     * @return le pannel dans lequel afficher les resultats de la recherche simple
     */
    public JTabbedPaneWithCloseIcons getJtabbedPaneRef() {
        return jtabbedPaneRef;
    }
    
    /**
     * Accesseur a l'attribut buttonSubmitSimple
     * @return le bouton de validation de la recherche simple
     */
    public JButton getButtonSubmitSimple() {
        return buttonSubmitSimple;
    }
    
    /**
     * ss must be set before this runs, and currentInspector must be set before the button is
     * pressed.
     */
    private void buildSubmitSimpleSearchButton() {
        buttonSubmitSimple = ss.getJButtonSubmitSimpleSearch();
        buttonSubmitSimple.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // The literal "All Classifier" selects the whole inspector, and any other entry is
                // looked up as a classifier name. A null selection throws NullPointerException at
                // compareTo.
                String classInsp = (String) ss.getChoiceCombo().getSelectedItem();
                if (classInsp.compareTo("All Classifier") == 0) {
                    ss.setInspector(currentInspector);
                } else {
                    ClassifierAnalyser caTmp = currentInspector.getClassifierAnalyser(classInsp);
                    ss.setClassifier(caTmp);
                }
                ValidateQuery_actionPerformed(e);
            }
        });
    }

    /**
     * Accesseur a l'attribut ss
     * @return une reference vers la vue simple
     */
    public SimpleSearch getSs() {
        return ss;
    }
    
    /**
     * Permet d'acceder a la valeur courante de l'attribut currentInspector (= inspecteur en chage alor de l'analyse)
     * @return l'inspecteur en charge de l'analyse courante
     */
    public Inspector getCurrentInspector() {
        return currentInspector;
    }
    
}
