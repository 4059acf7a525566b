/*
 * Builds a Swing panel showing the types one analysed class is composed of: constructor parameter
 * and exception types, field types, and method return, parameter and exception types. The
 * constructor that takes a ClassifierAnalyser first creates six arrow buttons and their header
 * panels, then lays out three columns in jbInit. It then fills each section with one CustomButton
 * per Class from the analyser, and finally sizes the outer panel from the tallest column. Every
 * button created, arrows and type buttons alike, is collected in listenedJButton, and the getters
 * return this list, the panels and the arrow buttons. The call order matters: the headers must
 * exist before jbInit adds them, and changeSize must come after every section is filled.
 */
package ter.SDK.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import ter.API.ClassifierAnalyser;
import ter.GUI.util.CustomButton;
import ter.GUI.util.VerticalFlowLayout;
import ter.SDK.controler.MyCompositionControler;

/**
 * Classe qui gère la vue du sous graphe de composition du SDK.<br>
 * Cette vue est créée à partir d'un ClassifierAnalyser.<br>
 */
public class MyCompositionView extends CompositionView {

	/**
	 * Source of every type list shown; only the analyser-taking constructor sets it, so it must be
	 * non-null before any initialise method is called.
	 */
	private ClassifierAnalyser classifierAnalyser;
	/**
	 * Raw list holding both the six arrow JButtons from myJButton and every CustomButton; the
	 * constructor fills it with the arrows first, then the type buttons in initialise-call order.
	 */
	private ArrayList listenedJButton = new ArrayList();
	private boolean isConstructorParameter = false;
	private boolean isConstructorException = false;
	private boolean isTypeField = false;
	private JPanel globalPanel = new JPanel();
	private Border border1;
	private TitledBorder titledBorder1;
	private JPanel jPanelGlobal = new JPanel();
	private Border border2;
	private TitledBorder titledBorder2;
	private Border border3;
	private TitledBorder titledBorder3;
	private Border border4;
	private TitledBorder titledBorder4;
	private JPanel jPanelConstructor = new JPanel();
	private VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
	private Border border5;
	private TitledBorder titledBorder5;
	private Border border6;
	private TitledBorder titledBorder6;
	private JPanel jPanelConstructorParameter = new JPanel();
	private VerticalFlowLayout verticalFlowLayout3 = new VerticalFlowLayout();
	private Border border7;
	private TitledBorder titledBorder7;
	private JPanel jPanelConstructorException = new JPanel();
	private VerticalFlowLayout verticalFlowLayout5 = new VerticalFlowLayout();
	private JPanel jPanelMethods = new JPanel();
	private VerticalFlowLayout verticalFlowLayout6 = new VerticalFlowLayout();
	private Border border8;
	private TitledBorder titledBorder8;
	private JPanel jPanelFieldAndLabel = new JPanel();
	private VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
	private VerticalFlowLayout verticalFlowLayout4 = new VerticalFlowLayout();
	private VerticalFlowLayout verticalFlowLayout7 = new VerticalFlowLayout();
	private JPanel jPanelTypeField = new JPanel();
	private JPanel jPanelField = new JPanel();
	private JLabel jLabel2 = new JLabel();
	private FlowLayout flowLayout1 = new FlowLayout();
	private JPanel jPanelMethodReturn = new JPanel();
	private JPanel jPanelMethodParameter = new JPanel();
	private JPanel jPanelMethodException = new JPanel();
	private VerticalFlowLayout verticalFlowLayout9 = new VerticalFlowLayout();
	private VerticalFlowLayout verticalFlowLayout10 = new VerticalFlowLayout();
	private VerticalFlowLayout verticalFlowLayout11 = new VerticalFlowLayout();

	/**
	 * Creates only the arrow buttons and header panels; jbInit never runs here, so globalPanel
	 * stays empty and no type buttons exist.
	 */
	public MyCompositionView() {
		// Instance field initialisers, including listenedJButton and the arrow icons declared
		// further down, have already run, so myJButton can use them here.
		jButtonConstructorParameter = myJButton();
		jButtonConstructorException = myJButton();
		jButtonField = myJButton();
		jButtonMethodsReturType = myJButton();
		jButtonMethodsParameter = myJButton();
		jButtonMethodException = myJButton();
		// Each header pairs a title with the arrow button created just above, so these must follow
		// the myJButton calls.
		MyJPanelConstructorParam = new MyJPanel("  Parameters", jButtonConstructorParameter);
		MyJPanelConstructorException = new MyJPanel("  Exceptions", jButtonConstructorException);
		MyJPanelFieldType = new MyJPanel("  Type Field", jButtonField);
		MyPanelMethodReturn = new MyJPanel("  Return Type", jButtonMethodsReturType);
		MyJPanelMethodParameter = new MyJPanel("  Parameter", jButtonMethodsParameter);
		MyJPanelMethodException = new MyJPanel("  Exception", jButtonMethodException);
	}

	/**
	 * Builds the full view: headers first, then layout, then one section per analyser list, then
	 * sizing.
	 */
	public MyCompositionView(ClassifierAnalyser classifierAnalyser) {
		jButtonConstructorParameter = myJButton();
		jButtonConstructorException = myJButton();
		jButtonField = myJButton();
		jButtonMethodsReturType = myJButton();
		jButtonMethodsParameter = myJButton();
		jButtonMethodException = myJButton();
		MyJPanelConstructorParam = new MyJPanel("  Parameters", jButtonConstructorParameter);
		MyJPanelConstructorException = new MyJPanel("  Exceptions", jButtonConstructorException);
		MyJPanelFieldType = new MyJPanel("  Type Field", jButtonField);
		MyPanelMethodReturn = new MyJPanel("  Return Type", jButtonMethodsReturType);
		MyJPanelMethodParameter = new MyJPanel("  Parameter", jButtonMethodsParameter);
		MyJPanelMethodException = new MyJPanel("  Exception", jButtonMethodException);
		// Any exception from layout or the analyser is printed and swallowed, leaving the view
		// built only up to the failing step.
		try {
			this.classifierAnalyser = classifierAnalyser;
			jbInit();
			// The order of these calls fixes the order of type buttons inside listenedJButton,
			// after the six arrows.
			initialiseTypeField();
			initialiseConstructorParameter();
			initialiseConstructorException();
			initialiseMethodParameter();
			initialiseMethodReturn();
			initialiseMethodException();
			// Must run last, because the preferred heights it reads depend on how many buttons
			// each column received.
			changeSize();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Returns the runtime class name, for example ter.SDK.view.MyCompositionView, rather than a
	 * per-instance name.
	 */
	public String getName() {
		return this.getClass().getName();
	}

	/**
	 * The root panel assembled by jbInit; empty when the no-argument constructor was used.
	 */
	public Container getViewContainer() {
		return globalPanel;
	}

	/**
	 * globalPanel, with a left-aligned FlowLayout, holds jPanelGlobal, a horizontal BoxLayout row
	 * of three columns: constructors, fields with the graph label, and methods. Each column is a
	 * red bold heading, a 10x13 white spacer, then pairs of a header MyJPanel followed by the
	 * panel its type buttons go into.
	 */
	void jbInit() throws Exception {
		border5 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
		titledBorder5 = new TitledBorder(BorderFactory.createEmptyBorder(), "  ");
		border7 = BorderFactory.createEmptyBorder();
		titledBorder7 = new TitledBorder(border7, "   ");
		border8 = BorderFactory.createEmptyBorder();
		titledBorder8 = new TitledBorder(border8, "  ");
		globalPanel.setLayout(flowLayout1);
		// BoxLayout must be created for the same panel it is installed on; sharing it with another
		// container makes layout fail.
		BoxLayout box = new BoxLayout(jPanelGlobal, BoxLayout.X_AXIS);
		jPanelGlobal.setLayout(box);
		jPanelConstructor.setLayout(verticalFlowLayout1);
		jPanelConstructor.setBackground(Color.white);
		jPanelConstructor.setBorder(titledBorder5);
		jPanelConstructorParameter.setLayout(verticalFlowLayout3);
		globalPanel.setBackground(Color.white);
		jPanelConstructorException.setLayout(verticalFlowLayout5);
		jPanelGlobal.setBackground(Color.white);
		jPanelConstructorParameter.setBackground(Color.white);
		jPanelConstructorParameter.setBorder(null);
		jPanelConstructorException.setBackground(Color.white);
		jPanelMethods.setLayout(verticalFlowLayout6);
		jPanelMethods.setBackground(Color.white);
		jPanelMethods.setBorder(titledBorder8);
		jPanelFieldAndLabel.setLayout(verticalFlowLayout2);
		jPanelTypeField.setBackground(Color.white);
		jPanelTypeField.setLayout(verticalFlowLayout4);
		jPanelField.setBorder(titledBorder7);
		jPanelField.setBackground(Color.white);
		jPanelField.setLayout(verticalFlowLayout7);
		jLabel2.setText("Composition Graph");
		jPanelFieldAndLabel.setBackground(Color.white);
		// Zero vertical gap stacks the type buttons with no space between them, while the column
		// panels use gaps of 2 between sections.
		verticalFlowLayout3.setVgap(0);
		verticalFlowLayout4.setVgap(0);
		// Vertical fill applies only to the field-type list.
		verticalFlowLayout4.setVerticalFill(true);
		flowLayout1.setAlignment(FlowLayout.LEFT);
		jPanelMethodReturn.setLayout(verticalFlowLayout9);
		jPanelMethodParameter.setLayout(verticalFlowLayout10);
		jPanelMethodException.setLayout(verticalFlowLayout11);
		verticalFlowLayout1.setVgap(2);
		verticalFlowLayout7.setVgap(2);
		verticalFlowLayout9.setVgap(0);
		verticalFlowLayout10.setVgap(0);
		verticalFlowLayout11.setVgap(0);
		jPanelMethodReturn.setBackground(Color.white);
		jPanelMethodParameter.setBackground(Color.white);
		jPanelMethodException.setBackground(Color.white);
		verticalFlowLayout5.setVgap(0);
		verticalFlowLayout6.setVgap(2);
		verticalFlowLayout2.setVgap(5);
		// Add order fixes left-to-right order: constructors, then fields, then methods, which is
		// added last.
		globalPanel.add(jPanelGlobal, null);
		jPanelGlobal.add(jPanelConstructor, null);
		JLabel tmpLabel = new JLabel("CONSTRUCTORS");
		tmpLabel.setFont(new Font(tmpLabel.getFont().getFamily(), java.awt.Font.BOLD, 12));
		tmpLabel.setForeground(Color.RED);
		jPanelConstructor.add(tmpLabel);
		JPanel tmpPanel = new JPanel();
		tmpPanel.setPreferredSize(new Dimension(10, 13));
		tmpPanel.setBackground(Color.WHITE);
		jPanelConstructor.add(tmpPanel);
		jPanelConstructor.add(MyJPanelConstructorParam, null);
		jPanelConstructor.add(jPanelConstructorParameter, null);
		jPanelConstructor.add(MyJPanelConstructorException, null);
		jPanelConstructor.add(jPanelConstructorException, null);
		jPanelGlobal.add(jPanelFieldAndLabel, null);
		FlowLayout labelLayout = new FlowLayout(FlowLayout.LEFT);
		labelLayout.setHgap(0);
		labelLayout.setVgap(0);
		// The "Composition Graph" label sits on top of the fields column, so that column's
		// preferred height includes it.
		jPanelFieldAndLabel.add(jLabel2, null);
		jPanelFieldAndLabel.setBackground(Color.white);
		jPanelFieldAndLabel.add(jPanelField, null);
		tmpLabel = new JLabel("FIELDS");
		tmpLabel.setFont(new Font(tmpLabel.getFont().getFamily(), java.awt.Font.BOLD, 12));
		tmpLabel.setForeground(Color.RED);
		jPanelField.add(tmpLabel);
		tmpPanel = new JPanel();
		tmpPanel.setPreferredSize(new Dimension(10, 13));
		tmpPanel.setBackground(Color.WHITE);
		jPanelField.add(tmpPanel);
		jPanelField.add(MyJPanelFieldType, null);
		jPanelField.add(jPanelTypeField, null);
		tmpLabel = new JLabel("METHODS");
		tmpLabel.setFont(new Font(tmpLabel.getFont().getFamily(), java.awt.Font.BOLD, 12));
		tmpLabel.setForeground(Color.RED);
		jPanelMethods.add(tmpLabel);
		tmpPanel = new JPanel();
		tmpPanel.setPreferredSize(new Dimension(10, 13));
		tmpPanel.setBackground(Color.WHITE);
		jPanelMethods.add(tmpPanel);
		jPanelMethods.add(MyPanelMethodReturn, null);
		jPanelMethods.add(jPanelMethodReturn, null);
		jPanelMethods.add(MyJPanelMethodParameter, null);
		jPanelMethods.add(jPanelMethodParameter, null);
		jPanelMethods.add(MyJPanelMethodException, null);
		jPanelMethods.add(jPanelMethodException, null);
		jPanelGlobal.add(jPanelMethods, null);
	}

	/**
	 * Adds one 95x27 left-aligned button per constructor parameter type, labelled with two leading
	 * spaces and the short class name. Cyan is the default colour, and primitive types such as int
	 * get a fixed override colour. Each button also goes into listenedJButton. An empty list shows
	 * "NO PARAMETERS" instead. Every list entry gets its own button, so any repeated class
	 * returned by the analyser appears repeatedly.
	 */
	public void initialiseConstructorParameter() {
		ArrayList l = classifierAnalyser.getConstructorsParameterType();
		Iterator i = l.iterator();
		while (i.hasNext()) {
			Class item = (Class) i.next();
			CustomButton jb = new CustomButton(false, item, "  " + ClassifierAnalyser.shortName(item.getName()), Color.CYAN, true);
			if (item.isPrimitive()) jb.setBackground(new Color(0x8a, 0x8a, 0xff));
			jb.setHorizontalAlignment(SwingConstants.LEFT);
			jb.setPreferredSize(new Dimension(95, 27));
			listenedJButton.add(jb);
			jPanelConstructorParameter.add(jb);
		}
		// The check runs after the loop, so the label appears only when no button was added.
		if (l.size() == 0) {
			JLabel label = new JLabel("NO PARAMETERS");
			jPanelConstructorParameter.add(label);
		}
	}

	/**
	 * Same construction as the constructor parameters, drawn from the constructor exception list
	 * into jPanelConstructorException, with "NO EXCEPTIONS" when the list is empty.
	 */
	public void initialiseConstructorException() {
		ArrayList l = classifierAnalyser.getConstructorsException();
		Iterator i = l.iterator();
		while (i.hasNext()) {
			Class item = (Class) i.next();
			CustomButton jb = new CustomButton(false, item, "  " + ClassifierAnalyser.shortName(item.getName()), Color.CYAN, true);
			if (item.isPrimitive()) jb.setBackground(new Color(0x8a, 0x8a, 0xff));
			jb.setHorizontalAlignment(SwingConstants.LEFT);
			jb.setPreferredSize(new Dimension(95, 27));
			listenedJButton.add(jb);
			jPanelConstructorException.add(jb);
		}
		if (l.size() == 0) {
			JLabel label = new JLabel("NO EXCEPTIONS");
			jPanelConstructorException.add(label);
		}
	}

	/**
	 * Field types use yellow buttons in jPanelTypeField and show "NO FIELDS" when the analyser
	 * reports none.
	 */
	public void initialiseTypeField() {
		ArrayList l = classifierAnalyser.getTypeField();
		Iterator i = l.iterator();
		while (i.hasNext()) {
			Class item = (Class) i.next();
			CustomButton jb = new CustomButton(false, item, "  " + ClassifierAnalyser.shortName(item.getName()), Color.YELLOW, true);
			if (item.isPrimitive()) jb.setBackground(new Color(0x8a, 0x8a, 0xff));
			jb.setHorizontalAlignment(SwingConstants.LEFT);
			jb.setPreferredSize(new Dimension(95, 27));
			listenedJButton.add(jb);
			jPanelTypeField.add(jb);
		}
		if (l.size() == 0) {
			JLabel label = new JLabel("NO FIELDS");
			jPanelTypeField.add(label);
		}
	}

	/**
	 * Method parameter types use orange, the colour shared by all three method sections, and fall
	 * back to "NO PARAMETERS".
	 */
	public void initialiseMethodParameter() {
		ArrayList l = classifierAnalyser.getMethodsParameterType();
		Iterator i = l.iterator();
		while (i.hasNext()) {
			Class item = (Class) i.next();
			CustomButton jb = new CustomButton(false, item, "  " + ClassifierAnalyser.shortName(item.getName()), Color.ORANGE, true);
			if (item.isPrimitive()) jb.setBackground(new Color(0x8a, 0x8a, 0xff));
			jb.setHorizontalAlignment(SwingConstants.LEFT);
			jb.setPreferredSize(new Dimension(95, 27));
			listenedJButton.add(jb);
			jPanelMethodParameter.add(jb);
		}
		if (l.size() == 0) {
			JLabel label = new JLabel("NO PARAMETERS");
			jPanelMethodParameter.add(label);
		}
	}

	/**
	 * Return types go into jPanelMethodReturn; an empty list shows "NO RETURN TYPE".
	 */
	public void initialiseMethodReturn() {
		ArrayList l = classifierAnalyser.getMethodReturnType();
		Iterator i = l.iterator();
		while (i.hasNext()) {
			Class item = (Class) i.next();
			CustomButton jb = new CustomButton(false, item, "  " + ClassifierAnalyser.shortName(item.getName()), Color.ORANGE, true);
			if (item.isPrimitive()) jb.setBackground(new Color(0x8a, 0x8a, 0xff));
			jb.setHorizontalAlignment(SwingConstants.LEFT);
			jb.setPreferredSize(new Dimension(95, 27));
			listenedJButton.add(jb);
			jPanelMethodReturn.add(jb);
		}
		if (l.size() == 0) {
			JLabel label = new JLabel("NO RETURN TYPE");
			jPanelMethodReturn.add(label);
		}
	}

	/**
	 * Method exception types go into jPanelMethodException, with "NO EXCEPTIONS" when the list is
	 * empty.
	 */
	public void initialiseMethodException() {
		ArrayList l = classifierAnalyser.getMethodsExceptions();
		Iterator i = l.iterator();
		while (i.hasNext()) {
			Class item = (Class) i.next();
			CustomButton jb = new CustomButton(false, item, "  " + ClassifierAnalyser.shortName(item.getName()), Color.ORANGE, true);
			if (item.isPrimitive()) jb.setBackground(new Color(0x8a, 0x8a, 0xff));
			jb.setHorizontalAlignment(SwingConstants.LEFT);
			jb.setPreferredSize(new Dimension(95, 27));
			listenedJButton.add(jb);
			jPanelMethodException.add(jb);
		}
		if (l.size() == 0) {
			JLabel label = new JLabel("NO EXCEPTIONS");
			jPanelMethodException.add(label);
		}
	}

	/**
	 * Sets globalPanel's preferred height to 10 plus the tallest of the three columns' preferred
	 * heights. For example, with fields 300, methods 420 and constructors 250, the second branch
	 * applies and the height becomes 430. On ties the fields column is checked first, and since
	 * the three conditions cover every ordering, one branch always applies.
	 */
	public void changeSize() {
		int tailleField = jPanelFieldAndLabel.getPreferredSize().height;
		int tailleMethod = jPanelMethods.getPreferredSize().height;
		int tailleCons = jPanelConstructor.getPreferredSize().height;
		int taille = 10;
		if (tailleField >= tailleCons && tailleField >= tailleMethod) taille += tailleField;
		else if (tailleMethod >= tailleCons && tailleMethod >= tailleField) taille += tailleMethod;
		else if (tailleCons >= tailleMethod && tailleCons >= tailleField) taille += tailleCons;
		// Width is fixed at 580 whatever the columns' own widths, so wider content is clipped or
		// scrolled by the surrounding container.
		globalPanel.setPreferredSize(new Dimension(580, taille));
	}

	/**
	 * Méthode qui crée un bouton personnalisé.
	 * @return JButton renvoie le bouton créé.
	 */
	public JButton myJButton() {
		// Creates a 17x17 borderless arrow button with the up icon and the action command
		// "MyJButton", which distinguishes arrows from type buttons in the shared listener list.
		JButton jb = new JButton();
		jb.setActionCommand("MyJButton");
		jb.setPreferredSize(new Dimension(17, 17));
		jb.setBorderPainted(false);
		jb.setFocusPainted(false);
		jb.setHorizontalAlignment(SwingConstants.CENTER);
		jb.setIcon(flecheHaut);
		jb.setToolTipText("close this panel");
		// Registering here means each arrow is in listenedJButton before any type button.
		listenedJButton.add(jb);
		jb.setActionCommand("MyJButton");
		return jb;
	}

	/** Contrôleur de la vue */
	private MyCompositionControler controler;
	/**
	 * Borders 9 and 10, borderLayout1, jScrollPane and globalPanel2 are not read by any code shown
	 * in this class.
	 */
	private Border border9;
	private TitledBorder titledBorder9;
	private Border border10;
	private TitledBorder titledBorder10;
	private BorderLayout borderLayout1 = new BorderLayout();
	/**
	 * Both icons load from /imgs on the classpath when the instance is created, before any
	 * constructor body runs; a missing resource makes construction of the view fail.
	 */
	private ImageIcon flecheBas = new ImageIcon(MyCompositionView.class.getResource("/imgs/arrowsdown.gif"));
	private ImageIcon flecheHaut = new ImageIcon(MyCompositionView.class.getResource("/imgs/arrowsup.gif"));
	/**
	 * Toggle arrows, one per section header, created by myJButton in both constructors.
	 */
	private JButton jButtonConstructorParameter;
	private JButton jButtonConstructorException;
	private JButton jButtonField;
	private JButton jButtonMethodsReturType;
	private JButton jButtonMethodsParameter;
	private JButton jButtonMethodException;
	/**
	 * Header panels, each built around the matching arrow button above.
	 */
	private MyJPanel MyJPanelConstructorParam;
	private MyJPanel MyJPanelConstructorException;
	private MyJPanel MyJPanelFieldType;
	private MyJPanel MyPanelMethodReturn;
	private MyJPanel MyJPanelMethodParameter;
	private MyJPanel MyJPanelMethodException;
	private JScrollPane jScrollPane;
	private JPanel globalPanel2 = new JPanel();

	/**
	 * These getters return the live panels and buttons, so changes made through them affect the
	 * displayed view directly.
	 */
	public JPanel getJPanelConstructorException() {
		return jPanelConstructorException;
	}

	public JPanel getJPanelConstructorParameter() {
		return jPanelConstructorParameter;
	}

	public JPanel getJPanelField() {
		return jPanelField;
	}

	public JPanel getJPanelMethodException() {
		return jPanelMethodException;
	}

	public JPanel getJPanelMethodParameter() {
		return jPanelMethodParameter;
	}

	public JPanel getJPanelMethodReturn() {
		return jPanelMethodReturn;
	}

	public JPanel getJPanelConstructor() {
		return jPanelConstructor;
	}

	public JPanel getJPanelFieldAndLabel() {
		return jPanelFieldAndLabel;
	}

	public JPanel getJPanelMethods() {
		return jPanelMethods;
	}

	public JPanel getJPanelTypeField() {
		return jPanelTypeField;
	}

	public ImageIcon getFlecheBas() {
		return flecheBas;
	}

	public ImageIcon getFlecheHaut() {
		return flecheHaut;
	}

	/**
	 * Returns the internal list itself, not a copy, so additions or removals by callers change
	 * what this view holds.
	 */
	public ArrayList getListenedJButton() {
		return listenedJButton;
	}

	public JButton getJButtonConstructorException() {
		return jButtonConstructorException;
	}

	public JButton getJButtonConstructorParameter() {
		return jButtonConstructorParameter;
	}

	public JButton getJButtonField() {
		return jButtonField;
	}

	public JButton getJButtonMethodException() {
		return jButtonMethodException;
	}

	public JButton getJButtonMethodsParameter() {
		return jButtonMethodsParameter;
	}

	public JButton getJButtonMethodsReturType() {
		return jButtonMethodsReturType;
	}

	public JPanel getGlobalPanel() {
		return globalPanel;
	}

	/**
	 * Inner header panel with a bold title in the centre and its arrow button on the east side,
	 * inside a centred FlowLayout panel. It has a black line border and a fixed preferred size of
	 * 158x28.
	 */
	class MyJPanel extends JPanel {
		private String name;
		private JButton button;

		/**
		 * The button passed in must not already sit in another container, because adding it here
		 * moves it out of any earlier parent.
		 */
		MyJPanel(String name, JButton button) {
			this.button = button;
			this.name = name;
			this.setLayout(new BorderLayout());
			JLabel label = new JLabel(this.name);
			label.setFont(new Font(label.getFont().getFamily(), java.awt.Font.BOLD, 12));
			this.add(label, BorderLayout.CENTER);
			JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
			buttonPanel.add(this.button);
			this.add(buttonPanel, BorderLayout.EAST);
			this.setBorder(BorderFactory.createLineBorder(Color.black));
			this.setPreferredSize(new Dimension(158, 28));
		}
	}
}
