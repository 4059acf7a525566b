/*
 * Swing panel that collects a search pattern and optional filters, runs the search, and keeps the
 * resulting view. Radio-button listeners write the user's choices into int filter fields. When the
 * search button is pressed, those fields and the static/final check boxes are read and turned into
 * a `getVariable` or `getMethod` call on `BasicsSearch` against the `ClassifierAnalyser`. The
 * returned list is wrapped in a new `FrontEndResultSearch`, which callers fetch through `getFers`
 * after each search. All layout and listener wiring happens once, in `jbInit`, from the
 * constructor.
 */
package ter.API.Search;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import ter.API.ClassifierAnalyser;
import ter.GUI.util.VerticalFlowLayout;

/*
 * Search FrontEnd. Receive basics request, and allows advenced request,
 * catch the request then send a request to the BasicsSearch class
 */
public class SearchFrontEnd extends JPanel {
	/**
	 * One shared code space serves every filter field, with 1 meaning "no preference" in each. A
	 * field only ever holds its own subset of codes plus `IDONTMIND`. `PUBLIC`, `PRIVATE` and
	 * `PROTECTED` sit at 4 to 6 so the method lookup can subtract 3 from them.
	 */
	private static final int UNDEFINED=0;
	private static final int IDONTMIND=1;
	private static final int VARIABLE=2;
	private static final int METHOD=3;
	private static final int PUBLIC=4;
	private static final int PRIVATE=5;
	private static final int PROTECTED=6;
	private static final int ABSTRACT=7;
	private static final int INTERFACE=8;
	/**
	 * Replaced by each search whose result view builds without error, and read through `getFers`;
	 * until then it holds the empty view made in the constructor.
	 */
	private FrontEndResultSearch frontEndResultSearch ;

	private int actionTypeSearch=IDONTMIND; // var, method, both of each
	private int actionProtection=IDONTMIND; // public, private protect
	private int actionAttribute=IDONTMIND; // static,final
	private int actionClassAttr=IDONTMIND; // interface, abstract

	/**
	 * A single instance is reused for every search this panel launches.
	 */
	private BasicsSearch basicSearch = new BasicsSearch();

	/**
	 * Passed unchanged as the first argument of every lookup.
	 */
	private ClassifierAnalyser analyseur;

	private JPanel notUsable=new JPanel();
	private JLabel lj_NotUsable=new JLabel("NOT USABLE");
	private JToolBar jBasicsSearch = new JToolBar();

	private JLabel Titre = new JLabel();
	private JPanel jPanel1 = new JPanel();
	private VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();

	private JButton ValidateQuery = new JButton();
	private JLabel nameofSearch = new JLabel();
	private JToolBar AdvSearch = new JToolBar();
	private VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
	private JRadioButton nameofSearch2 = new JRadioButton();
	private JPanel attrValue = new JPanel();
	private VerticalFlowLayout verticalFlowLayoutAttr = new VerticalFlowLayout();
	private JRadioButton privateBox = new JRadioButton();
	private JRadioButton protectedBox = new JRadioButton();
	private JRadioButton publicBox = new JRadioButton();
	private JLabel jLprotection = new JLabel();
	private JPanel checkAll = new JPanel();
	private JButton all = new JButton();
	private JButton none = new JButton();
	private GridLayout gridLayout1 = new GridLayout();
	private VerticalFlowLayout verticalFlowLayoutAttr1 = new VerticalFlowLayout();
	private JCheckBox staticBox1 = new JCheckBox();
	private JRadioButton boxAttrdontmind = new JRadioButton();
	private JCheckBox finalBox1 = new JCheckBox();
	private JPanel staticValue = new JPanel();
	private GridLayout gridLayout2 = new GridLayout();
	private JButton none1 = new JButton();
	private JButton all1 = new JButton();
	private JPanel checkAll1 = new JPanel();
	private JLabel jLstatic = new JLabel();
	private JRadioButton boxProtectiondontmind = new JRadioButton();
	private Component strut1;
	private Component strut4;
	private Component strut5;
	private JButton none2 = new JButton();
	private Component strut6;
	private Component strut7;
	private JRadioButton boxClassAttrdontmind = new JRadioButton();
	private Component strut8;
	private JButton all2 = new JButton();
	private JLabel jLclassAttr = new JLabel();
	private GridLayout gridLayout3 = new GridLayout();
	private JPanel classAttr = new JPanel();
	private VerticalFlowLayout verticalFlowLayoutAttr2 = new VerticalFlowLayout();
	private JPanel checkAll2 = new JPanel();
	private JPanel titleSection = new JPanel();
	private JLabel TitleAdvSearch = new JLabel();
	private VerticalFlowLayout verticalFlowLayout3 = new VerticalFlowLayout();
	private JLabel TitleAdvSearch1 = new JLabel();
	private JButton none3 = new JButton();
	private Component strut9;
	private JRadioButton boxTypeSearchdontmind = new JRadioButton();
	private Component strut10;
	private Component strut2;
	private JCheckBox rbMethodSearch = new JCheckBox();
	private JButton all3 = new JButton();
	private JCheckBox rbVariableSearch = new JCheckBox();
	private JLabel jLVarMetFilter = new JLabel();
	private GridLayout gridLayout4 = new GridLayout();
	private JPanel metVarFilter = new JPanel();
	private VerticalFlowLayout verticalFlowLayoutAttr3 = new VerticalFlowLayout();
	private JPanel checkAll3 = new JPanel();

	private ButtonGroup bGroupTypeSearch = new ButtonGroup();
	private ButtonGroup bGroupProtections = new ButtonGroup();
	private JRadioButton jRadioInterface = new JRadioButton();
	private JRadioButton jRadioAbstract = new JRadioButton();
	private ButtonGroup bGroupClassAttr = new ButtonGroup();
	private JComboBox searchText = new JComboBox();
	private TitledBorder titledBorder1;

	/**
	 * The result view is created before the widgets so `getFers` has an object to return before
	 * the first search. If `jbInit` throws, the trace is printed and the panel keeps whatever
	 * parts were already built.
	 */
	public SearchFrontEnd(ClassifierAnalyser analyseur) {
		this.frontEndResultSearch = new FrontEndResultSearch();
		this.analyseur = analyseur;
		this.setName("Search");

		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Configures every widget first, then assembles the containers, then ties the radio buttons
	 * into button groups. Each group of filters is a `VerticalFlowLayout` panel: a bold label, the
	 * choices, three 8-pixel struts that push its All/none row lower, then that row.
	 */
	private void jbInit() throws Exception {
		strut1 = Box.createVerticalStrut(8);
		strut4 = Box.createVerticalStrut(8);
		strut5 = Box.createVerticalStrut(8);
		strut6 = Box.createVerticalStrut(8);
		strut7 = Box.createVerticalStrut(8);
		strut8 = Box.createVerticalStrut(8);
		strut9 = Box.createVerticalStrut(8);
		strut10 = Box.createVerticalStrut(8);
		strut2 = Box.createVerticalStrut(8);
		titledBorder1 = new TitledBorder("");
		jBasicsSearch.setBorder(null);

		jBasicsSearch.setMargin(new Insets(1, 3, 1, 3));

		Titre.setBackground(Color.lightGray);
		Titre.setFont(new Font("Dialog", Font.BOLD, 12));
		Titre.setText("Search :");
		this.setBackground(Color.gray);
		this.setBorder(BorderFactory.createEtchedBorder());
		this.setPreferredSize(new Dimension(200, 270));
		this.setLayout(verticalFlowLayout2);
		jPanel1.setLayout(verticalFlowLayout1);
		ValidateQuery.setFont(new Font("Serif", Font.BOLD, 12));
		ValidateQuery.setBorder(BorderFactory.createRaisedBevelBorder());
		ValidateQuery.setMargin(new Insets(1, 8, 1, 8));
		ValidateQuery.setText("Search !");
		// Catches the `SearchException`s thrown before any lookup (variable with a class filter,
		// undefined type) and shows their message; with a null parent the dialog is not tied to
		// this panel's window.
		ValidateQuery.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					ValidateQuery_actionPerformed(e);
				} catch (SearchException se) {
					JOptionPane.showMessageDialog(null, se.getMessage(),
							"Reference Error", JOptionPane.ERROR_MESSAGE);
				}
			}
		});
		nameofSearch.setFont(new Font("Serif", Font.BOLD, 11));
		nameofSearch.setText("name of the method, var to search");
		verticalFlowLayout2.setVgap(0);
		verticalFlowLayout1.setHgap(10);
		nameofSearch2.setFont(new Font("Serif", Font.BOLD, 10));
		// Preselected, and in no button group, so it toggles on its own; while selected, every
		// branch searches by the typed name rather than by the filters.
		nameofSearch2.setSelected(true);
		nameofSearch2.setText("name");
		attrValue.setLayout(verticalFlowLayoutAttr);
		privateBox.setText("private");
		privateBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				privateBox_actionPerformed(e);
			}
		});
		protectedBox.setText("protected");
		protectedBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				protectedBox_actionPerformed(e);
			}
		});
		publicBox.setText("public");
		publicBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				publicBox_actionPerformed(e);
			}
		});
		jLprotection.setFont(new Font("Serif", Font.BOLD, 11));
		jLprotection.setText("protections");
		checkAll.setLayout(gridLayout1);
		all.setMinimumSize(new Dimension(0, 0));
		all.setPreferredSize(new Dimension(20, 20));
		all.setHorizontalTextPosition(SwingConstants.CENTER);
		all.setMargin(new Insets(0, 2, 0, 2));
		all.setText("All");
		all.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				all_actionPerformed(e);
			}
		});
		none.setMinimumSize(new Dimension(30, 23));
		none.setHorizontalTextPosition(SwingConstants.CENTER);
		none.setMargin(new Insets(0, 4, 0, 4));
		none.setText("none");
		none.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				none_actionPerformed(e);
			}
		});
		attrValue.setMaximumSize(new Dimension(150, 150));
		attrValue.setMinimumSize(new Dimension(50, 60));
		attrValue.setPreferredSize(new Dimension(110, 140));
		checkAll.setMaximumSize(new Dimension(110, 23));
		checkAll.setMinimumSize(new Dimension(0, 0));
		checkAll.setPreferredSize(new Dimension(85, 20));
		verticalFlowLayoutAttr.setAlignment(VerticalFlowLayout.MIDDLE);
		verticalFlowLayoutAttr.setVgap(0);
		verticalFlowLayoutAttr1.setVgap(0);
		verticalFlowLayoutAttr1.setAlignment(VerticalFlowLayout.MIDDLE);
		staticBox1.setActionCommand("static");
		staticBox1.setText("static");
		// This button joins no button group, so it does not clear the static and final boxes;
		// those two boxes are read directly at search time.
		boxAttrdontmind.setSelected(true);
		boxAttrdontmind.setText("I dont't mind");

		finalBox1.setText("final");
		staticValue.setPreferredSize(new Dimension(110, 120));
		staticValue.setMinimumSize(new Dimension(50, 60));
		staticValue.setMaximumSize(new Dimension(110, 150));
		staticValue.setLayout(verticalFlowLayoutAttr1);
		none1.setMinimumSize(new Dimension(30, 23));
		none1.setHorizontalTextPosition(SwingConstants.CENTER);
		none1.setMargin(new Insets(0, 4, 0, 4));
		none1.setText("none");
		all1.setMinimumSize(new Dimension(0, 0));
		all1.setPreferredSize(new Dimension(20, 20));
		all1.setHorizontalTextPosition(SwingConstants.CENTER);
		all1.setMargin(new Insets(0, 2, 0, 2));
		all1.setText("All");
		checkAll1.setLayout(gridLayout2);
		checkAll1.setMaximumSize(new Dimension(80, 23));
		checkAll1.setMinimumSize(new Dimension(0, 0));
		checkAll1.setPreferredSize(new Dimension(85, 20));
		jLstatic.setFont(new Font("Serif", Font.BOLD, 11));
		jLstatic.setText("attribute");
		boxProtectiondontmind.setSelected(true);
		boxProtectiondontmind.setText("I don't mind");
		boxProtectiondontmind.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				boxProtectiondontmind_actionPerformed(e);
			}
		});
		none2.setText("none");
		none2.setMargin(new Insets(0, 4, 0, 4));
		none2.setHorizontalTextPosition(SwingConstants.CENTER);
		none2.setMinimumSize(new Dimension(30, 23));
		boxClassAttrdontmind.setSelected(true);
		boxClassAttrdontmind.setText("I don't mind");
		boxClassAttrdontmind.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				boxClassAttrdontmind_actionPerformed(e);
			}
		});
		all2.setText("All");
		all2.setMargin(new Insets(0, 2, 0, 2));
		all2.setHorizontalTextPosition(SwingConstants.CENTER);
		all2.setPreferredSize(new Dimension(20, 20));
		all2.setMinimumSize(new Dimension(0, 0));
		jLclassAttr.setText("class Attr");
		jLclassAttr.setFont(new Font("Serif", Font.BOLD, 11));
		classAttr.setLayout(verticalFlowLayoutAttr2);
		classAttr.setMaximumSize(new Dimension(95, 150));
		classAttr.setMinimumSize(new Dimension(50, 60));
		classAttr.setPreferredSize(new Dimension(110, 120));
		verticalFlowLayoutAttr2.setVgap(0);
		verticalFlowLayoutAttr2.setAlignment(VerticalFlowLayout.MIDDLE);
		checkAll2.setLayout(gridLayout3);
		checkAll2.setMaximumSize(new Dimension(80, 23));
		checkAll2.setMinimumSize(new Dimension(0, 0));
		checkAll2.setPreferredSize(new Dimension(85, 20));
		TitleAdvSearch.setFont(new Font("Serif", Font.BOLD, 12));
		TitleAdvSearch.setHorizontalAlignment(SwingConstants.CENTER);
		TitleAdvSearch.setHorizontalTextPosition(SwingConstants.CENTER);
		TitleAdvSearch.setText("parameters");
		titleSection.setLayout(verticalFlowLayout3);
		TitleAdvSearch1.setText("Advenced");
		TitleAdvSearch1.setVerticalAlignment(SwingConstants.BOTTOM);
		TitleAdvSearch1.setHorizontalAlignment(SwingConstants.CENTER);
		TitleAdvSearch1.setHorizontalTextPosition(SwingConstants.CENTER);
		TitleAdvSearch1.setFont(new Font("Serif", Font.BOLD, 12));
		TitleAdvSearch1.setMinimumSize(new Dimension(49, 50));
		TitleAdvSearch1.setPreferredSize(new Dimension(59, 17));
		verticalFlowLayout3.setAlignment(VerticalFlowLayout.MIDDLE);
		none3.setText("none");
		none3.setMargin(new Insets(0, 4, 0, 4));
		none3.setHorizontalTextPosition(SwingConstants.CENTER);
		none3.setMinimumSize(new Dimension(30, 23));
		boxTypeSearchdontmind.setSelected(true);
		boxTypeSearchdontmind.setText("I dont't mind");
		boxTypeSearchdontmind.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				boxTypeSearchdontmind_actionPerformed(e);
			}
		});
		rbMethodSearch.setText("Method");
		rbMethodSearch.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				rbMethodSearch_actionPerformed(e);
			}
		});
		all3.setText("All");
		all3.setMargin(new Insets(0, 2, 0, 2));
		all3.setHorizontalTextPosition(SwingConstants.CENTER);
		all3.setPreferredSize(new Dimension(20, 20));
		all3.setMinimumSize(new Dimension(0, 0));
		rbVariableSearch.setText("Variable");
		rbVariableSearch.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				rbVariableSearch_actionPerformed(e);
			}
		});
		rbVariableSearch.setActionCommand("static");
		jLVarMetFilter.setText("type of search");
		jLVarMetFilter.setFont(new Font("Serif", Font.BOLD, 11));
		metVarFilter.setLayout(verticalFlowLayoutAttr3);
		metVarFilter.setMaximumSize(new Dimension(110, 150));
		metVarFilter.setMinimumSize(new Dimension(50, 60));
		metVarFilter.setPreferredSize(new Dimension(110, 120));
		verticalFlowLayoutAttr3.setVgap(0);
		verticalFlowLayoutAttr3.setAlignment(VerticalFlowLayout.MIDDLE);
		checkAll3.setLayout(gridLayout4);
		checkAll3.setMaximumSize(new Dimension(80, 23));
		checkAll3.setMinimumSize(new Dimension(0, 0));
		checkAll3.setPreferredSize(new Dimension(85, 20));
		jRadioInterface.setText("Interface");
		jRadioInterface.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jRadioInterface_actionPerformed(e);
			}
		});
		jRadioAbstract.setText("abstract");
		jRadioAbstract.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jRadioAbstract_actionPerformed(e);
			}
		});
		// Editable, so the user can type a pattern; the typed text is what `getSelectedItem`
		// returns when the search runs.
		searchText.setEditable(true);


		classAttr.add(jLclassAttr,null);
		classAttr.add(jRadioInterface,null);

		staticValue.add(jLstatic,null);
		staticValue.add(staticBox1,null);
		staticValue.add(finalBox1,null);
		staticValue.add(boxAttrdontmind,null);
		checkAll1.add(all1,null);
		checkAll1.add(none1,null);
		staticValue.add(strut1,null);
		staticValue.add(strut4,null);
		staticValue.add(strut5,null);
		staticValue.add(checkAll1,null);
		checkAll2.add(all2,null);
		checkAll2.add(none2,null);

		metVarFilter.add(jLVarMetFilter,null);//1
		metVarFilter.add(rbVariableSearch, null);//2
		metVarFilter.add(rbMethodSearch,null);//3
		metVarFilter.add(boxTypeSearchdontmind,null);//4
		metVarFilter.add(strut2,null);		//5
		metVarFilter.add(strut10,null);		//5
		metVarFilter.add(strut9,null);		//5
		metVarFilter.add(checkAll3,null);	//6
		checkAll3.add(all3,null);			//7
		checkAll3.add(none3,null);			//8


		// VerticalFlowLayout stacks children in add order. The advanced toolbar reads title, name
		// toggle, type filter, protections, attribute, class attributes, from the adds here and
		// below.
		AdvSearch.add(titleSection, null);//1
		AdvSearch.add(nameofSearch2, null); //2
		AdvSearch.add(metVarFilter,null); //3
		titleSection.add(TitleAdvSearch1, null);//1
		titleSection.add(TitleAdvSearch, null);//2

		AdvSearch.add(attrValue,null);
		// Basic search toolbar first, then the advanced toolbar below it, with no vertical gap
		// because `verticalFlowLayout2` has vgap 0.
		this.add(jBasicsSearch, null);
		jBasicsSearch.add(Titre, null);
		jBasicsSearch.add(jPanel1, null);
		jPanel1.add(nameofSearch, null);
		jPanel1.add(searchText,null);
		jBasicsSearch.add(ValidateQuery, null);
		this.add(AdvSearch,null);
		// Filling `checkAll` after its parent is already placed is fine, since the whole tree is
		// assembled before the panel is shown.
		checkAll.add(all,null); //1
		checkAll.add(none,null); //2
		AdvSearch.add(staticValue,null);
		AdvSearch.add(classAttr,null);
		attrValue.add(jLprotection,null);
		attrValue.add(publicBox, null);
		attrValue.add(protectedBox, null);
		attrValue.add(privateBox,null);
		attrValue.add(boxProtectiondontmind,null);
		attrValue.add(checkAll,null);
		bGroupTypeSearch.add(rbVariableSearch);
		bGroupTypeSearch.add(rbMethodSearch);
		bGroupTypeSearch.add(boxTypeSearchdontmind);
		bGroupProtections.add(publicBox);
		bGroupProtections.add(protectedBox);
		bGroupProtections.add(privateBox);
		bGroupProtections.add(boxProtectiondontmind);
		classAttr.add(jRadioAbstract,null);
		classAttr.add(boxClassAttrdontmind,null);
		classAttr.add(strut7,null);
		classAttr.add(strut6,null);
		classAttr.add(strut8,null);
		classAttr.add(checkAll2,null);
		bGroupClassAttr.add(jRadioInterface);
		bGroupClassAttr.add(jRadioAbstract);
		bGroupClassAttr.add(boxClassAttrdontmind);

		// The hint text is a real list entry at index 0. Searching without typing sends this text
		// as the pattern, and it is never added to the list again.
		searchText.addItem("Input a pattern to search");

		// plus utilisé, enlever ?
		notUsable.add(lj_NotUsable);
	}

	void none_actionPerformed(ActionEvent e) {
	}

	void all_actionPerformed(ActionEvent e) {
	}

	/**
	 * The pattern is taken from the combo box at press time. The branch is chosen by
	 * `actionTypeSearch`, with method and variable filters derived from the other fields. A
	 * `SearchException` thrown here reaches the button listener, so neither the result view nor
	 * the pattern history changes.
	 */
	private void ValidateQuery_actionPerformed(ActionEvent e)
			throws SearchException {
		// lauch the search
		ArrayList searchResultArray = null;
		// Without the name, a ticked static or final box asks for 1 (yes), an unticked one for 3
		// (any).
		int isStatic = staticBox1.isSelected() ? 1 : 3;
		int isFinal = finalBox1.isSelected() ? 1 : 3;

		// A variable search refuses the abstract and interface class filters with their codes
		// before any lookup runs. Method and mixed searches ignore actionClassAttr.
		if (actionTypeSearch == VARIABLE) { // VARIABLE=2;
			if (actionClassAttr == ABSTRACT) { //ABSTRACT=7;
				throw new SearchException(SearchException.VARIABLE_ASBTRACT);
			} else
			if (actionClassAttr == INTERFACE) { // INTERFACE=8;
				throw new SearchException(SearchException.VARIABLE_INTERFACE);
			}

			// Example: name toggle on and pattern "size" calls `getVariable(analyseur, "size")`,
			// and `isStatic`/`isFinal` go unused; with the toggle off, ticking only static calls
			// `getVariable(analyseur, 1, 3)`.
			if (nameofSearch2.isSelected()) {
				// just the name
				searchResultArray = basicSearch.getVariable(analyseur,
						(String) this.searchText.getSelectedItem());
			} else {
				// all
				searchResultArray = basicSearch.getVariable(analyseur,
						isStatic, isFinal);
			}
		} else if (actionTypeSearch == METHOD) {//  METHOD=3;
			if (nameofSearch2.isSelected()) {
				searchResultArray = basicSearch.getMethod(analyseur,
						(String) this.searchText.getSelectedItem());

			} else {
				// BasicsSearch counts access as 1 public, 2 private, 3 protected, 4 any, so
				// PUBLIC=4, PRIVATE=5 and PROTECTED=6 give 1, 2 and 3.
				searchResultArray = basicSearch.getMethod(analyseur,
						actionProtection == IDONTMIND ? 4 : actionProtection - 3,
						isStatic,
						isFinal,
						actionClassAttr == ABSTRACT ? 1 : 3);
			}

		}  // METHOD + Variable

		else if (actionTypeSearch == IDONTMIND) {  //IDONTMIND=1;
			// With no type preference, the search always goes by name and ignores the name toggle
			// and every filter. The method matches are appended in place to the variable list, so
			// the view lists variables first, then methods.
			searchResultArray = basicSearch.getVariable(analyseur,
					(String) this.searchText.getSelectedItem());
			searchResultArray.addAll(basicSearch.getMethod(analyseur,
					(String) this.searchText.getSelectedItem()));
		} else if (actionTypeSearch == UNDEFINED  ) { // UNDEFINED=0;
			// UNDEFINED (0) aborts with UNDEFINE_TYPE_SEARCH before any lookup, so no result view
			// is built.
			throw new SearchException(SearchException.UNDEFINE_TYPE_SEARCH);
		}

		// A `SearchException` from building the view is handled here instead of propagating.
		// `frontEndResultSearch` then keeps its previous view, because the assignment never
		// happens.
		try {
			this.frontEndResultSearch = new FrontEndResultSearch(
					searchResultArray,
					(String) this.searchText.getSelectedItem());
		} catch (SearchException se) {
			JOptionPane.showMessageDialog(this, se.getMessage(), "Prg Error",
					JOptionPane.ERROR_MESSAGE);
		}
		// Echoes the searched pattern to standard output.
		System.out.println(this.searchText.getSelectedItem());
		// Index -1 means the typed text is not in the list yet, so it is appended as history.
		// Example: searching "size" the first time adds it; searching "size" again finds it at its
		// index and does not add it a second time.
		if(this.searchText.getSelectedIndex()==-1){
		this.searchText.addItem(
			this.searchText.getSelectedItem());
		}
	}

	/**
	 * Returns the view from the latest successful build. Callers must fetch it again after each
	 * search, because a new object replaces the old one.
	 */
	public FrontEndResultSearch getFers(){
		return this.frontEndResultSearch;
	}

	/**
	 * Each type-of-search button stores its code when clicked; the button group keeps a single one
	 * of them selected, so the field tracks the visible choice.
	 */
	private void rbVariableSearch_actionPerformed(ActionEvent e) {
		actionTypeSearch = VARIABLE;
	}

	private void rbMethodSearch_actionPerformed(ActionEvent e) {
		actionTypeSearch = METHOD;
	}

	private void boxTypeSearchdontmind_actionPerformed(ActionEvent e) {
		actionTypeSearch = IDONTMIND;
	}

	/**
	 * Protection codes stored here are mapped to 1–3 only when a method search runs without the
	 * name toggle; the other branches do not read them.
	 */
	private void publicBox_actionPerformed(ActionEvent e) {
		actionProtection = PUBLIC;
	}

	private void protectedBox_actionPerformed(ActionEvent e) {
		actionProtection = PROTECTED;
	}

	private void privateBox_actionPerformed(ActionEvent e) {
		actionProtection = PRIVATE;
	}

	private void boxProtectiondontmind_actionPerformed(ActionEvent e) {
		actionProtection = IDONTMIND;
	}

	/**
	 * A variable search turns the interface and abstract codes stored here into an error before
	 * any lookup.
	 */
	private void jRadioInterface_actionPerformed(ActionEvent e) {
		actionClassAttr = INTERFACE;
	}

	private void jRadioAbstract_actionPerformed(ActionEvent e) {
		actionClassAttr = ABSTRACT;
	}

	private void boxClassAttrdontmind_actionPerformed(ActionEvent e) {
		actionClassAttr = IDONTMIND;
	}
}
