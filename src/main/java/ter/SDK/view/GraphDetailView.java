/*
 * Builds a Swing panel that lays out the reflected contents of one analysed class in titled
 * sections: name and package, instance and static fields, constructors, instance, static,
 * abstract, getter and setter methods, redefined methods grouped by ancestor, and internal
 * classes. The constructor pulls the field, constructor and method arrays from a
 * ClassifierAnalyser. It then calls jbInit, which styles every section panel and stacks them in
 * centerPanel. Next come the initialize methods, each of which fills one or more sections with
 * rows. A section that ends up with no rows gets a placeholder message, is hidden and has its
 * checkbox unchecked. Every CustomButton made for a non-primitive type is also appended to
 * listenedJButtons, which getListenedJButtons exposes as the same list.
 */
package ter.SDK.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.lang.reflect.Method;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import ter.API.ClassifierAnalyser;
import ter.API.ConstructorAnalyser;
import ter.API.FieldAnalyser;
import ter.API.MethodAnalyser;
import ter.API.TypeClass;
import ter.GUI.util.CustomButton;
import ter.GUI.util.IconBank;
import ter.GUI.util.VerticalFlowLayout;
import ter.SDK.manager.Manager;

/**
 * <p>
 * The internal View representing a class, which is in fact a detailed view of
 * the class.
 * </p>
 * 
 */
public class GraphDetailView extends DetailView
{ 

    /**
     * Filled once from the analyser in the constructor and read by initializeJPanelFields; the
     * rows are built only then, so later changes to the array do not alter the panels.
     */
    private FieldAnalyser[]    field;
    /**
     * Constructors of the analysed class; each entry becomes one row in jPanelConstructors.
     */
    private ConstructorAnalyser[]    constructor;
    /**
     * Methods of the analysed class; initializeJPanelMethods sends each entry to exactly one of
     * the static, abstract, getter, setter or instance panels.
     */
    private MethodAnalyser[]    method;
    /**
     * Set by initializeJPanelInternalClasses from the analyser; it is null until that method runs.
     */
    private Class[] internalClasses;
    private ArrayList listenedJButtons = new ArrayList(); // Created
                                                            // Buttons to
                                                            // represent the
                                                            // types of
                                                            // fields,
                                                            // method etc
    
    private JPanel centerPanel = new JPanel();
    private JPopupMenu popup;
    private VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    /**
     * Top row of checkboxes (fields, static fields, constructors, instance and static methods),
     * laid out left-aligned by flowLayout1.
     */
    private JPanel jPanelHead = new JPanel();
    private FlowLayout flowLayout1 = new FlowLayout();
    //  Checkbox allowing us to hide or show instance fields
    private JCheckBox jCheckBoxFields = new JCheckBox();
    //  Checkbox allowing us to hide or show constructors
    private JCheckBox jCheckBoxConstructors = new JCheckBox();
    //  Checkbox allowing us to hide or show static fields
    private JCheckBox jCheckBoxStaticFields = new JCheckBox();    
    //  Checkbox allowing us to hide or show instance methods
    private JCheckBox jCheckBoxMethods = new JCheckBox();
    //  Checkbox allowing us to hide or show static methods
    private JCheckBox jCheckBoxStaticMethods = new JCheckBox();
    //  Checkbox allowing us to hide or show abstract methods
    private JCheckBox jCheckBoxAbstractMethod = new JCheckBox();
    //  Checkbox allowing us to hide or show getter methods
    private JCheckBox jCheckBoxGetterMethods = new JCheckBox();
    //  Checkbox allowing us to hide or show setter methods
    private JCheckBox jCheckBoxSetterMethods = new JCheckBox();
    //  Checkbox allowing us to hide or show redefined methods
    private JCheckBox jCheckBoxRedefinedMethods = new JCheckBox();
    //  Checkbox allowing us to hide or show internal classes
    private JCheckBox jCheckBoxInternalClasses = new JCheckBox();
    /**
     * Second row of checkboxes (abstract, getter, setter, redefined methods and internal classes),
     * placed under jPanelHead in centerPanel.
     */
    private JPanel jPanelSubHead = new JPanel();
    
    private FlowLayout flowLayout2= new FlowLayout();
    private JPanel jPanelConstructors = new JPanel();
    private JPanel jPanelRedefinedMethods = new JPanel();
    /**
     * The border and titledBorder fields are created in jbInit rather than at declaration. The
     * suffix numbers do not follow the order of the sections, so check which panel each titled
     * border is passed to before changing a title.
     */
    private Border border1 ;
    private TitledBorder titledBorder1;
    private TitledBorder titledBorder2;
    private Border border2;
    private TitledBorder titledBorder3;
    private VerticalFlowLayout verticalFlowLayout4 = new VerticalFlowLayout();
    private JPanel jPanelMethods = new JPanel();
    private VerticalFlowLayout verticalFlowLayout5 = new VerticalFlowLayout();
    private Border border3;
    private TitledBorder titledBorder4;
    private JPanel jPanelStaticMethods = new JPanel();
    private VerticalFlowLayout verticalFlowLayout6 = new VerticalFlowLayout();
    private Border border4;
    private TitledBorder titledBorder5;
    private Border border5;
    private TitledBorder titledBorder6;

  private Border border6;
  private TitledBorder titledBorder7;
  private JPanel jPanelAbstractMethod = new JPanel();
  private VerticalFlowLayout verticalFlowLayout8 = new VerticalFlowLayout();
  private Border border7;
  private TitledBorder titledBorder8;
  private JScrollPane jScrollPane;
  private Manager dacViewManager;
  private JPanel jPanelClassifierName= new JPanel();;	
private Border border8;
private TitledBorder titledBorder9;
private FlowLayout flowLayout3 =new FlowLayout();
private JPanel jPanelGetterMethod = new JPanel();
private JPanel jPanelSetterMethods = new JPanel();
private VerticalFlowLayout verticalFlowLayout7 = new VerticalFlowLayout();
private JPanel jPanelInternalClasses = new JPanel();
private Border border9;
private TitledBorder titledBorder10;
private Border border10;
private TitledBorder titledBorder11;
private VerticalFlowLayout verticalFlowLayout9 = new VerticalFlowLayout();
private VerticalFlowLayout verticalFlowLayout10 = new VerticalFlowLayout();
private JPanel jPanelFields = new JPanel();
private JPanel jPanelStaticFields = new JPanel();
private VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
private VerticalFlowLayout verticalFlowLayout3 = new VerticalFlowLayout();
private VerticalFlowLayout verticalFlowLayout11 = new VerticalFlowLayout();

private Border border11;
private TitledBorder titledBorder12;
private BorderLayout borderLayout1 = new BorderLayout();
private FlowLayout flowLayout10 = new FlowLayout();
	
	/**
	 * Leaves the analyser arrays null and adds nothing to centerPanel, so none of the initialize
	 * methods can run on such an instance until the data they read has been set.
	 */
	public GraphDetailView() {
		super();
	}
  
    /**
     * Any exception thrown while building is printed and swallowed, so the view can come back with
     * only the sections built before the failure.
     */
    public GraphDetailView(ClassifierAnalyser cl)
    {
        try
        {
            // classifierAnalyser is not declared in this class, so it is the field inherited from
            // DetailView; every initialize method reads it.
            classifierAnalyser = cl;
            constructor = cl.getConstructor();
            field = cl.getField();
            method = cl.getMethod();
           // jbInit must run before the fill methods. It sets jPanelClassifierName's layout, which
           // initializeJPanelName may replace, and it selects every checkbox, which the fill
           // methods then unselect for empty sections. Running it later would undo both.
           jbInit();
           // From here on, the calls fill the sections in the same order the panels were stacked
           // into centerPanel. The order of these calls affects only the order of buttons in
           // listenedJButtons, not where the rows appear.
           initializeJPanelName();
            initializeJPanelFields();
            initializeJPanelConstructors();
             initializeJPanelMethods();
    	           initializeJPanelInternalClasses();
            initialiseJPanelRedefinedMethod();
        }
        catch (Exception e)
        {
            // The stack trace is the only sign of a failed build; the caller still receives the
            // object.
            e.printStackTrace();
        }
    }

    // Returns name of this view
    public String getName()
    {
        // Gives the runtime class's fully qualified name, so a subclass reports its own name, not
        // this class's.
        return getClass().getName();
    }

	/**
	 * Returns the view container of this Detail View
	 * @see ter.SDK.view.DetailView#getViewContainer()
	 */
	public Container getViewContainer() {
		// centerPanel holds the header checkboxes and every section panel, so this is the single
		// component a caller needs to show the whole view.
		return centerPanel;
	}

    // Component initialization
    private void jbInit() throws Exception
    {
        // Borders and titles of the panels
border4= new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(178, 178, 178));
        // Each section gets a raised etched border wrapped in a titled border; the title is the
        // text shown above the section.
        titledBorder5 = new TitledBorder(border4,"Static Method");
 
 
 border5=new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
 titledBorder6 = new TitledBorder(border5,"Static Methods");  

 
 border6=new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
 titledBorder7 = new TitledBorder(border6,"Internal Classes");
 
 border7=new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
 titledBorder8 = new TitledBorder(border7,"Abstract Methods");
 
 border8=new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(178, 178, 178));
 titledBorder9 = new TitledBorder(border8,"Classifier Name");
 
 border9=new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
 titledBorder10 = new TitledBorder(border9,"Getter Methods");
 
 border10=new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(178, 178, 178));
 titledBorder11 = new TitledBorder(border10,"Setter Methods");
 
 border11=new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
 titledBorder12 = new TitledBorder(border11,"Redefined Methods");

     
    // Each checkbox starts selected here. The fill methods later unselect the ones whose section
    // turns out empty, so a checkbox's state matches the visibility of its panel.
    jCheckBoxStaticMethods.setBackground(new Color(103, 139, 199));
    jCheckBoxStaticMethods.setFocusPainted(false);
    jCheckBoxStaticMethods.setSelected(true);
    jCheckBoxStaticMethods.setText("Static Methods   ");
     
    jPanelStaticMethods.setLayout(verticalFlowLayout6);
    jPanelStaticMethods.setBackground(Color.white);
   jPanelStaticMethods.setBorder(titledBorder6);
    verticalFlowLayout6.setVgap(0);    
    verticalFlowLayout1.setVgap(2);
    
 	// A left-aligned flow keeps the second row of checkboxes packed against the left edge, 5
 	// pixels apart vertically.
 	jPanelSubHead.setLayout(flowLayout2);
 	flowLayout2.setAlignment(FlowLayout.LEFT);
 	flowLayout2.setVgap(5);
 	jPanelSubHead.setBackground(Color.white);


    // Most checkboxes share the action command "CheckBox", so one handler can tell a checkbox
    // event from other actions by this string.
    jCheckBoxFields.setActionCommand("CheckBox");
    jCheckBoxFields.setFocusPainted(false);
 
    jCheckBoxStaticFields.setActionCommand("CheckBox");
    jCheckBoxStaticFields.setFocusPainted(false);
 
    jCheckBoxConstructors.setActionCommand("CheckBox");
    jCheckBoxConstructors.setFocusPainted(false);
 
    jCheckBoxMethods.setActionCommand("CheckBox");
    jCheckBoxMethods.setFocusPainted(false);
 
    jCheckBoxAbstractMethod.setActionCommand("CheckBox");
    jCheckBoxAbstractMethod.setFocusPainted(false);
    jCheckBoxAbstractMethod.setSelected(true);
    jCheckBoxAbstractMethod.setText("Abstract Methods");

    jPanelAbstractMethod.setLayout(verticalFlowLayout8);
    jPanelAbstractMethod.setBackground(Color.white);
   jPanelAbstractMethod.setBorder(titledBorder8);
    verticalFlowLayout8.setVgap(0);   
          
    jPanelClassifierName.setBackground(Color.white);
    jPanelClassifierName.setBorder(titledBorder9);
    jPanelClassifierName.setLayout(flowLayout3);
    flowLayout3.setAlignment(FlowLayout.LEFT);
    flowLayout3.setVgap(2);
    verticalFlowLayout7.setVgap(0);
    
    jPanelInternalClasses.setLayout(verticalFlowLayout7);
    jPanelInternalClasses.setBackground(Color.white);
    jPanelInternalClasses.setBorder(titledBorder7);
    
    jPanelGetterMethod.setBackground(Color.white);
    jPanelGetterMethod.setBorder(titledBorder10);
    jPanelGetterMethod.setLayout(verticalFlowLayout9);
    jPanelSetterMethods.setBackground(Color.white);
    jPanelSetterMethods.setBorder(titledBorder11);
    jPanelSetterMethods.setLayout(verticalFlowLayout10);
    verticalFlowLayout9.setVgap(0);
    verticalFlowLayout10.setVgap(0);
 
    jCheckBoxGetterMethods.setFocusPainted(false);
    jCheckBoxGetterMethods.setSelected(true);
    jCheckBoxGetterMethods.setText("Getter Methods");
    jCheckBoxGetterMethods.setActionCommand("CheckBox");
    
    jCheckBoxSetterMethods.setFocusPainted(false);
    jCheckBoxSetterMethods.setSelected(true);
    jCheckBoxSetterMethods.setText("Setter Methods");
    jCheckBoxSetterMethods.setActionCommand("CheckBox");
 
    jCheckBoxRedefinedMethods.setFocusPainted(false);
    jCheckBoxRedefinedMethods.setSelected(true);
    jCheckBoxRedefinedMethods.setText("Redefined Methods");
    jCheckBoxRedefinedMethods.setActionCommand("CheckBox");

    jCheckBoxInternalClasses.setBackground(Color.lightGray);
    jCheckBoxInternalClasses.setActionCommand("CheckBox");
    jCheckBoxInternalClasses.setFocusPainted(false);
    jCheckBoxInternalClasses.setSelected(true);
    jCheckBoxInternalClasses.setText("Internal Classes");
    
    jPanelRedefinedMethods.setLayout(verticalFlowLayout11);
    jPanelRedefinedMethods.setBackground(Color.white);
   jPanelRedefinedMethods.setBorder(titledBorder12);
    verticalFlowLayout11.setVgap(0); 
    
    border1 = BorderFactory.createEmptyBorder();
    titledBorder1 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(178, 178, 178)),"Instance Fields");
    
    titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(178, 178, 178)),"Static Fields");
    
    border2=new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(178, 178, 178));
    titledBorder3 = new TitledBorder(border2,"Construcors");
    
     
 border3=new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
 titledBorder4 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140)),"Instance Methods");
    // centerPanel stacks its children vertically with a 2-pixel gap, which places each section
    // below the previous one in the order they are added below.
    centerPanel.setLayout(verticalFlowLayout1);
    jPanelHead.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.LEFT);
    // Each header checkbox gets its own background colour: red for instance fields, green for
    // static fields, orange for constructors, magenta for instance methods.
    jCheckBoxFields.setBackground(new Color(196, 0, 0));
    jCheckBoxFields.setSelected(true);
    jCheckBoxFields.setText("Instance Fields   ");
    jCheckBoxStaticFields.setBackground(new Color(79, 190, 138));
    jCheckBoxStaticFields.setSelected(true);
    jCheckBoxStaticFields.setText("Static Fields      ");
    jPanelFields.setLayout(verticalFlowLayout2);
    jPanelStaticFields.setLayout(verticalFlowLayout3);
    jPanelFields.setBackground(Color.white);
    jPanelFields.setBorder(titledBorder1);
    jPanelStaticFields.setBackground(Color.white);
    jPanelStaticFields.setBorder(titledBorder2);
    jCheckBoxConstructors.setBackground(Color.orange);
    jCheckBoxConstructors.setSelected(true);
    jCheckBoxConstructors.setText("Constructors   ");
    jPanelConstructors.setBackground(Color.white);
    jPanelConstructors.setBorder(titledBorder3);
    jPanelConstructors.setLayout(verticalFlowLayout4);
    centerPanel.setBackground(Color.white);
    jPanelHead.setBackground(Color.white);
    verticalFlowLayout2.setVgap(0);
    verticalFlowLayout3.setVgap(0);
    verticalFlowLayout4.setVgap(0);
    jPanelMethods.setLayout(verticalFlowLayout5);
    jPanelMethods.setBackground(Color.white);
    jPanelMethods.setBorder(titledBorder4);
    verticalFlowLayout5.setVgap(0);
    jCheckBoxMethods.setBackground(Color.magenta);
    jCheckBoxMethods.setSelected(true);
    jCheckBoxMethods.setText("Instance Methods    ");

    // Attatch elements to components
    centerPanel.add(jPanelHead, null);
    // Checkboxes are added left to right in this order, and that is the order they appear in the
    // top row.
    jPanelHead.add(jCheckBoxFields, null);
    jPanelHead.add(jCheckBoxStaticFields, null);
    jPanelHead.add(jCheckBoxConstructors, null);
    jPanelHead.add(jCheckBoxMethods, null);
    jPanelHead.add(jCheckBoxStaticMethods, null);
    // The vertical order of the sections in the view is fixed by the order of these add calls:
    // head, subhead, name, fields, static fields, constructors, instance, static, abstract, getter
    // and setter methods, redefined methods, internal classes.
    centerPanel.add(jPanelSubHead, null);
    jPanelSubHead.add(jCheckBoxAbstractMethod, null);
    jPanelSubHead.add(jCheckBoxGetterMethods, null);
    jPanelSubHead.add(jCheckBoxSetterMethods, null);
  jPanelSubHead.add(jCheckBoxRedefinedMethods, null);
    jPanelSubHead.add(jCheckBoxInternalClasses, null);
   centerPanel.add(jPanelClassifierName, null);
centerPanel.add(jPanelFields, null);
    centerPanel.add(jPanelStaticFields, null);

    centerPanel.add(jPanelConstructors, null);
    centerPanel.add(jPanelMethods, null);
   centerPanel.add(jPanelStaticMethods, null);
      centerPanel.add(jPanelAbstractMethod, null);
   centerPanel.add(jPanelGetterMethod, null);
   centerPanel.add(jPanelSetterMethods, null);
   centerPanel.add(jPanelRedefinedMethods, null);
   centerPanel.add(jPanelInternalClasses, null);
   
    flowLayout10.setHgap(2);
    flowLayout10.setVgap(0);
  }
    
		/**
		 * Shows the analyser's string form, and above it a second label from Package.toString when
		 * the class has a package. In that case the panel's layout switches from the left-aligned
		 * flow set in jbInit to a vertical flow so the two labels stack.
		 */
		public void initializeJPanelName() {
			JLabel jLabel = new JLabel(classifierAnalyser.toString());
			jLabel.setFont(new Font("Courier", Font.PLAIN, 12));
			// Adding jLabel2 before jLabel puts the package line above the class line in the
			// vertical layout.
			if(classifierAnalyser.getClassAnalysed().getPackage()!=null){
				jPanelClassifierName.setLayout(new VerticalFlowLayout());
				JLabel jLabel2 = new JLabel(classifierAnalyser.getClassAnalysed().getPackage().toString());
				jLabel2.setFont(new Font("Courier", Font.PLAIN, 12));
			
				jPanelClassifierName.add(jLabel2);
			}
			jPanelClassifierName.add(jLabel);
	}
	
	
		/**
		 * Each field becomes one row: modifier icon, modifier text, type, name. A static field
		 * also shows " = value;" where an instance field shows only ";". A static field's row goes
		 * to jPanelStaticFields and any other to jPanelFields.
		 */
		public void initializeJPanelFields() {
			
			// One left-aligned FlowLayout is set on every field row, so changing it changes all of
			// them.
			FlowLayout fl = new FlowLayout();
			fl.setAlignment(FlowLayout.LEFT);
			fl.setHgap(3);
		
		 	// The counters decide at the end whether each panel gets the placeholder; for a class
		 	// with two static fields and no instance fields, nbStaticFields is 2 and
		 	// nbInstanceFields is 0, so only the instance panel is hidden.
		 	int nbStaticFields=0;
			int nbInstanceFields=0;
			
			for (int i = 0; i < field.length; i++) {
				JPanel jp = new JPanel();
		        jp.setLayout(fl);
		        jp.setBackground(Color.white);
		        JLabel jLabelImage = new JLabel();
			    // The icon is chosen from the field's modifier value by IconBank.
			    jLabelImage.setIcon(IconBank.getFieldIcon(field[i].getModifier()));
			    jp.add(jLabelImage);
			    
			    // A non-editable JTextArea carries the modifier text in bold blue, matching the
			    // internal-class rows built by jPanelWithTextArea.
			    JTextArea jt = new JTextArea();
			    jt.setEditable(false);
			    jt.setFont(new Font("Courier", Font.BOLD, 12));
			    jt.setForeground(Color.BLUE);
			    
			    jt.append(field[i].getStringModifier());
			    
			    jp.add(jt);
			    
			   	    
				// A primitive type has no class to open, so it is shown as a plain label; any
				// other type becomes a cyan CustomButton for its class.
				if (field[i].getTypeClass().getCl().isPrimitive()) {
						JLabel jLabelType = myJLabel(field[i].getTypeName(), Color.BLACK);
						jp.add(jLabelType);
						
				} else {
						// The button keeps the full Class but displays only
						// ClassifierAnalyser.shortName of the type name.
						CustomButton jb = new CustomButton(false, field[i]
								.getTypeClass().getCl(), ClassifierAnalyser
								.shortName(field[i].getTypeName()), Color.CYAN,false);
						// Recording the button here is what makes it reachable through
						// getListenedJButtons after construction.
						listenedJButtons.add(jb);
						jp.add(jb);
				}
				JLabel jLabelName = new JLabel();
			    jLabelName.setFont(new Font("Courier", Font.PLAIN, 12));
			    jLabelName.setForeground(Color.RED);
			    
			    // The static test alone picks the target panel and the text format; the value is
			    // read through the analyser only for static fields.
			    if (field[i].isStatic()) {
			    	nbStaticFields++;
			    	jLabelName.setText(" "+field[i].getField().getName()+" = "+field[i].getValue()+";");
					jp.add(jLabelName);
					jPanelStaticFields.add(jp);
				} else {
					nbInstanceFields++;
			        jLabelName.setText(" "+field[i].getField().getName()+";");
					jp.add(jLabelName);
					jPanelFields.add(jp);
				}
			    
			 }
			
			// The message label is added before the panel is hidden, so if the panel is later made
			// visible it shows the message instead of an empty box, and the unchecked checkbox
			// matches the hidden state.
			if(nbInstanceFields==0){
				JLabel jLabelName = myJLabel("NO INSTANCE FIELDS IN CLASSIFIER "+classifierAnalyser.getClassAnalysed().getName(), Color.BLACK);
				jPanelFields.add(jLabelName);
				jPanelFields.setVisible(false);
				jCheckBoxFields.setSelected(false);
			}
			
			if(nbStaticFields==0){
				JLabel jLabelName = myJLabel("NO STATIC FIELDS IN CLASSIFIER "+classifierAnalyser.getClassAnalysed().getName(), Color.BLACK);
				jPanelStaticFields.add(jLabelName);
				jPanelStaticFields.setVisible(false);
				jCheckBoxStaticFields.setSelected(false);
			}
		}
		
	
	/**
	 * Shared factory for the plain 12-point Courier labels used for names, punctuation and
	 * placeholder messages across all sections.
	 */
	public JLabel myJLabel(String text,Color color){	
		JLabel jLabelName = new JLabel();
		jLabelName.setFont(new Font("Courier", Font.PLAIN, 12));
		jLabelName.setForeground(color);
		jLabelName.setText(text);
		return(jLabelName);
	}
	
	/**
	 * Each constructor row reads: icon, modifiers and constructor name in magenta, "(", parameter
	 * types, ")", then a throws clause if any exceptions are declared.
	 */
	public void initializeJPanelConstructors() {
		FlowLayout fl = new FlowLayout();
			fl.setAlignment(FlowLayout.LEFT);
			fl.setHgap(3);
			// i is declared outside the loop so its final value, equal to constructor.length, can
			// be tested afterwards to detect a class with no constructors.
			int i = 0;
			for (i = 0; i < constructor.length; i++) {				
				JPanel jp = new JPanel();
		        jp.setLayout(fl);
		        jp.setBackground(Color.white);
		        JLabel jLabelImage = new JLabel();
			    // The icon comes from the reflected Constructor's raw modifier bits, not from an
			    // analyser accessor as for fields.
			    jLabelImage.setIcon(IconBank.getConstructorIcon(constructor[i].getConstructor().getModifiers()));
			    jp.add(jLabelImage);
			    
			    // Constructor.getName gives the declaring class's name, so the row shows that name
			    // after the modifier string.
			    JLabel jLabelConstructorName = myJLabel(constructor[i].getStringModifier()+" "+
			    		constructor[i].getConstructor().getName(), Color.MAGENTA);
				jp.add(jLabelConstructorName);
	
				JLabel jLabelParenthes = myJLabel("(", Color.BLACK);
				jp.add(jLabelParenthes);
			
				// Parameters are rendered by initializeParameter, which puts a separator after
				// each type except the last.
				TypeClass[] parameterType=constructor[i].getListTypeClass();	
				initializeParameter(parameterType,jp);
				
				JLabel jLabelTmp = myJLabel(")", Color.BLACK);
				jp.add(jLabelTmp);
				
			// Declared exceptions are appended after the closing parenthesis; with none,
			// initializeException adds nothing.
			initializeException(constructor[i].getConstructor().getExceptionTypes(), jp);
				jPanelConstructors.add(jp);
			}
			// After the loop i equals constructor.length, so zero here means an empty constructor
			// array.
			if(i==0){
				JLabel jLabelName = myJLabel("NO CONSTRUCTORS IN CLASSIFIER "+classifierAnalyser.getClassAnalysed().getName(), Color.BLACK);
				jPanelConstructors.add(jLabelName);
				jPanelConstructors.setVisible(false);
				jCheckBoxConstructors.setSelected(false);
				
			}
	}
	
	
	/**
	 * Builds the shared part of a method row: icon, modifier text, return type, name, "(",
	 * parameters, ")". It leaves out any throws clause, which initializeJPanelMethods appends
	 * itself and initialiseJPanelRedefinedMethod never adds. The caller supplies the layout, so
	 * rows can share one FlowLayout.
	 */
	public JPanel jPanelEachMethod(MethodAnalyser methodAnalyser,FlowLayout fl,Icon img){
		JPanel jp = new JPanel();
		jp.setLayout(fl);
		jp.setBackground(Color.white);
		JLabel jLabelImage = new JLabel();
		jLabelImage.setIcon(img);
		jp.add(jLabelImage);
		JLabel modif = new JLabel();
		modif.setFont(new Font("Courier", Font.BOLD, 12));
	    modif.setForeground(Color.BLUE);
		modif.setText(methodAnalyser.getStringModifier());
		jp.add(modif);
		// Class.isPrimitive is also true for void, so a void return is shown as a plain label
		// "void " rather than a button.
		TypeClass classReturn = methodAnalyser.getReturnType();
		if (classReturn.getCl().isPrimitive()) {
		
			JLabel returnType = new JLabel();
			returnType.setFont(new Font("Courier", Font.PLAIN, 12));
					returnType.setText(classReturn.getName() + " ");
					jp.add(returnType);
		} else {
			// A non-primitive return type becomes a yellow button with a trailing space, since no
			// separate spacer label follows it.
			CustomButton jb = new CustomButton(false, classReturn.getCl(),
					ClassifierAnalyser.shortName(classReturn.getName()) + " ", Color.YELLOW,false);
					listenedJButtons.add(jb);
					jp.add(jb);
				
		}
		JLabel jLabelMethodName = myJLabel(methodAnalyser.getMethod().getName(), Color.BLACK);
		jp.add(jLabelMethodName);
		
		JLabel jLabelParenthes = myJLabel("(", Color.BLACK);
		jp.add(jLabelParenthes);
		
		// An empty parameter array adds nothing, so "(" and ")" end up side by side.
		TypeClass[] parameterType=methodAnalyser.getListTypeClass();
		initializeParameter(parameterType,jp);
		
		JLabel jLabelTmp = myJLabel(")", Color.BLACK);
		jp.add(jLabelTmp);
		
		// The returned panel is not yet placed anywhere; the caller decides which section receives
		// it.
		return jp;
	}
	
	
	/**
	 * Sorts every method into one panel using a fixed priority: static first, then abstract, then
	 * getter, then setter, and everything else is an instance method. So a static method that
	 * isGetter reports as a getter lands in the static panel, and an abstract getter in the
	 * abstract panel. Each empty panel gets the placeholder treatment.
	 */
	public void initializeJPanelMethods() {
		FlowLayout fl = new FlowLayout();
		fl.setAlignment(FlowLayout.LEFT);
		fl.setHgap(3);
		int methodAbs = 0;
		int methodStat = 0;
		int methodInst = 0;
		int getter=0;
		int setter=0;


		// All rows share fl, one left-aligned FlowLayout with a 3-pixel horizontal gap.
		for (int i = 0; i < method.length; i++) {
			JPanel jp = jPanelEachMethod(method[i], fl, IconBank.getMethodIcon(method[i].getModifier()));
			// The throws clause is appended here, after jPanelEachMethod has built the rest of the
			// row.
			initializeException(method[i].getMethod().getExceptionTypes(), jp);

			// Because static is tested first, an abstract, getter or setter method that is also
			// static never reaches those panels.
			if (method[i].isStatic()) {
				methodStat++;
				jPanelStaticMethods.add(jp);
			} else {
				if (method[i].isAbstract()) {
					jPanelAbstractMethod.add(jp);
					methodAbs++;
				} else
					if(method[i].isGetter()){
						// A method reaches the getter test only if it is neither static nor
						// abstract.
						jPanelGetterMethod.add(jp);
						getter++;
					}
					else if(method[i].isSetter()){
						jPanelSetterMethods.add(jp);
						setter++;
					}else {
						jPanelMethods.add(jp);
						methodInst++;
					}
			}

		}

		// Each of the five panels is checked on its own. A class with only static methods
		// therefore hides the abstract, instance, getter and setter panels and unchecks their four
		// checkboxes.
		if (methodAbs == 0) {
			JLabel jLabelName = myJLabel("NO ABSTRACT METHODS IN CLASSIFIER "+classifierAnalyser.getClassAnalysed().getName(), Color.BLACK);
			jPanelAbstractMethod.add(jLabelName);
			jPanelAbstractMethod.setVisible(false);
			jCheckBoxAbstractMethod.setSelected(false);
		}
		if (methodInst == 0) {
			JLabel jLabelName = myJLabel("NO INSTANCE METHODS IN CLASSIFIER "+classifierAnalyser.getClassAnalysed().getName(), Color.BLACK);
			jPanelMethods.add(jLabelName);
			jPanelMethods.setVisible(false);
			jCheckBoxMethods.setSelected(false);
		}
		if (methodStat == 0) {
			JLabel jLabelName = myJLabel("NO STATIC METHODS IN CLASSIFIER "+classifierAnalyser.getClassAnalysed().getName(), Color.BLACK);
			jPanelStaticMethods.add(jLabelName);
			jPanelStaticMethods.setVisible(false);
			jCheckBoxStaticMethods.setSelected(false);
		}
		if (getter == 0) {
			JLabel jLabelName = myJLabel("NO GETTER METHODS IN CLASSIFIER "+classifierAnalyser.getClassAnalysed().getName(), Color.BLACK);
			jPanelGetterMethod.add(jLabelName);
			jPanelGetterMethod.setVisible(false);
			jCheckBoxGetterMethods.setSelected(false);
		}
		if (setter == 0) {
			JLabel jLabelName = myJLabel("NO SETTER METHODS IN CLASSIFIER "+classifierAnalyser.getClassAnalysed().getName(), Color.BLACK);
			jPanelSetterMethods.add(jLabelName);
			jPanelSetterMethods.setVisible(false);
			jCheckBoxSetterMethods.setSelected(false);
		}
	
	}
	
	
	/**
	 * Lists named internal classes, then anonymous ones, each as a row with modifier text and a
	 * cyan button. The section is hidden only when both lists are empty.
	 */
	public void initializeJPanelInternalClasses(){
		/*
		 * Internal Classes
		 */
		internalClasses=classifierAnalyser.getInternalClasses();
			FlowLayout fl = new FlowLayout();
			fl.setAlignment(FlowLayout.LEFT);
			fl.setHgap(3);
			int i = 0;
			// The index counters outlive their loops, so after both loops i and j hold the two
			// list sizes used in the emptiness test.
			for (i = 0; i < internalClasses.length; i++) {
				JPanel jp = jPanelWithTextArea(ClassifierAnalyser.modifierToString(internalClasses[i])+" ", IconBank.getClassifierIcon(internalClasses[i].getModifiers()), Color.BLUE);
			// A named internal class is labelled with ClassifierAnalyser.nameInternalClass rather
			// than shortName.
			CustomButton jb = new CustomButton(false, internalClasses[i],ClassifierAnalyser.nameInternalClass(internalClasses[i]),Color.CYAN,false);
			listenedJButtons.add(jb);
			jp.add(jb);	
			jPanelInternalClasses.add(jp);
		}
			// The anonymous classes come as a raw ArrayList, so each element is cast to Class at
			// every use.
			int j=0;
	    ArrayList tmp = classifierAnalyser.getAnonymousInternalClasses();
	    for (j = 0; j < tmp.size(); j++) {
	    	JPanel jp = jPanelWithTextArea(ClassifierAnalyser.modifierToString((Class) tmp.get(j))+" ", IconBank.getClassifierIcon(((Class) tmp.get(j)).getModifiers()), Color.BLUE);
			// An anonymous class is labelled with Class.getName, its full binary name, since it
			// has no simple name of its own.
			CustomButton jb = new CustomButton(false,(Class) tmp.get(j), ((Class) tmp.get(j)).getName(), Color.CYAN,false);
				listenedJButtons.add(jb);
				jp.add(jb);
				jPanelInternalClasses.add(jp);
			}

		// The placeholder appears only when there are no named and no anonymous internal classes.
		if(i==0&&j==0){
			JLabel jLabelName = myJLabel("NO INTERNAL CLASSES IN CLASSIFIER "+classifierAnalyser.getClassAnalysed().getName(), Color.BLACK);
			jPanelInternalClasses.add(jLabelName);
			jPanelInternalClasses.setVisible(false);
			jCheckBoxInternalClasses.setSelected(false);
		}
	
	}
	
	/*
	 * Redefined methods, grouped by inherited class
	 */
	public void initialiseJPanelRedefinedMethod(){
		// comp counts ancestor groups that actually received rows; only those groups are added to
		// jPanelRedefinedMethods.
		int comp = 0;

		// The loop starts at index 1, so the entry at index 0 of getHeritageClasses never gets a
		// group. For a list of size 3, only entries 1 and 2 are examined.
		for (int i = 1; i < classifierAnalyser.getHeritageClasses().size(); i++) {
			Class tmpClass = (Class) classifierAnalyser.getHeritageClasses()
					.get(i);
			JPanel jp = new JPanel();
			VerticalFlowLayout vfl = new VerticalFlowLayout();
			jp.setLayout(vfl);
			Border border=new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
			TitledBorder titledBorder = new TitledBorder(border,"Methods redefined from "+ tmpClass.getName());
			jp.setBorder(titledBorder);
			jp.setBackground(Color.WHITE);
			// This local list shadows the method field, so inside this loop method means the
			// redefined Method objects for tmpClass, not the analysed class's own method array.
			ArrayList method = classifierAnalyser
					.getMethodRedefinedInClass(tmpClass);
			int k = 0;
			for (k = 0; k < method.size(); k++) {
				
				FlowLayout fl = new FlowLayout(FlowLayout.LEFT);
				// A new MethodAnalyser is made for each redefined Method against the current
				// classifierAnalyser, so jPanelEachMethod can render it like any other method;
				// these rows get no throws clause.
				MethodAnalyser ma = new MethodAnalyser(((Method) method.get(k)),classifierAnalyser);
				JPanel jp2 = jPanelEachMethod(ma,fl,IconBank.getMethodIcon( ma.getModifier()));
				jp.add(jp2);
			}
			// After the loop k equals the list size, so a group is added only when the ancestor
			// has at least one redefined method. For example, if only entry 2 has redefinitions,
			// one group is added and comp ends at 1.
			if (k != 0) {
				jPanelRedefinedMethods.add(jp);
				comp++;
			}
		}
		// With no non-empty group, the redefined section is hidden, its checkbox is unchecked and
		// it holds the placeholder.
		if(comp==0){
			JLabel jLabelName = myJLabel("NO REDEFINED METHODS IN CLASSIFIER "+classifierAnalyser.getClassAnalysed().getName(), Color.BLACK);
			jPanelRedefinedMethods.add(jLabelName);
			jPanelRedefinedMethods.setVisible(false);
			jCheckBoxRedefinedMethods.setSelected(false);
		}
	
	}
	
	
	
	/**
	 * Returns a row holding an icon and a non-editable text area in the given colour; the caller
	 * appends further components, such as the class button, to the returned panel.
	 */
	public JPanel jPanelWithTextArea(String text, Icon img, Color color){
		FlowLayout fl = new FlowLayout();
		fl.setAlignment(FlowLayout.LEFT);
		fl.setHgap(3);
		JPanel jp = new JPanel();
		jp.setLayout(fl);
	    jp.setBackground(Color.white);
	    JLabel jLabelImage = new JLabel();
		jLabelImage.setIcon(img);
		
		  jp.add(jLabelImage);
		
		JTextArea jt = new JTextArea();
	    jt.setEditable(false);
	    jt.setFont(new Font("Courier", Font.BOLD, 12));
	    jt.setForeground(color);
	    jt.append(text);
	    jp.add(jt);
	    return jp;
	}
	
	

	/**
	 * Appends a blue "throws " label followed by one yellow button per exception class; an empty
	 * array adds nothing to jp.
	 */
	public void initializeException(Class[] cl,JPanel jp){
		if (cl.length > 0) {
			JLabel tmp = new JLabel();
			tmp.setFont(new Font("Courier", Font.PLAIN, 12));
			tmp.setForeground(Color.BLUE);
			tmp.setText("throws ");
			jp.add(tmp);
			int j = 0;
			// Every exception except the last gets " ," appended, and the last is added after the
			// loop without it. With two exceptions the row ends: throws, first " ,", second. With
			// one exception the loop does not run and j stays 0.
			for (j = 0; j < cl.length - 1; j++) {
				CustomButton jb = new CustomButton(false, cl[j],
						ClassifierAnalyser.shortName(cl[j].getName()) + " ,",Color.YELLOW,false);
				listenedJButtons.add(jb);
				jp.add(jb);
			}
			// j equals cl.length - 1 here, which indexes the final exception.
			CustomButton jb = new CustomButton(false, cl[j],
					ClassifierAnalyser.shortName(cl[j].getName()), Color.YELLOW,false);
				listenedJButtons.add(jb);
				jp.add(jb);
		}
		
	}

	/**
	 * Appends the parameter types to jp, labels for primitives and yellow buttons for others. The
	 * same last-element pattern as initializeException leaves the separator off the final type.
	 */
	public void initializeParameter(TypeClass[] parameterType,JPanel jp){
		if (parameterType.length > 0) {
			int j = 0;
			// A primitive gets the separator ", " while a button gets " ,". For (int, String,
			// long) the row shows "int, ", a "String ," button, then "long".
			for (j = 0; j < parameterType.length - 1; j++) {
				if (parameterType[j].getCl().isPrimitive()) {
					JLabel jLabelTmp = myJLabel(parameterType[j].getName()+ ", ", Color.BLACK);
					jp.add(jLabelTmp);
				} else {
					CustomButton jb = new CustomButton(false, parameterType[j]
							.getCl(), ClassifierAnalyser
							.shortName(parameterType[j].getName())
							+ " ,", Color.YELLOW,false);
					listenedJButtons.add(jb);
					jp.add(jb);
				}
			}
			// After the loop j is parameterType.length - 1, so this handles the last parameter, or
			// the only one when the length is 1.
			if (parameterType[j].getCl().isPrimitive()) {
				JLabel jLabelTmp = myJLabel(parameterType[j].getName(), Color.BLACK);
				jp.add(jLabelTmp);
			}
			else{
			CustomButton jb = new CustomButton(false, parameterType[j].getCl(),
					ClassifierAnalyser.shortName(parameterType[j]
							.getName()), Color.YELLOW, false);
				listenedJButtons.add(jb);
				jp.add(jb);
		}
		}
		
	}
	
	
  	
    /**
	 * Returns the popup.
	 * @return JPopupMenu
	 */
	public JPopupMenu getPopup() {
		return popup;
	}

/**
 * Returns the jCheckBoxConstructors.
 * @return JCheckBox
 */
public JCheckBox getJCheckBoxConstructors() {
	return jCheckBoxConstructors;
}

/**
 * Returns the jCheckBoxFields.
 * @return JCheckBox
 */
public JCheckBox getJCheckBoxFields() {
	return jCheckBoxFields;
}

/**
 * Returns the jCheckBoxMethods.
 * @return JCheckBox
 */
public JCheckBox getJCheckBoxMethods() {
	return jCheckBoxMethods;
}

/**
 * Returns the jCheckBoxStaticFields.
 * @return JCheckBox
 */
public JCheckBox getJCheckBoxStaticFields() {
	return jCheckBoxStaticFields;
}

/**
 * Returns the jPanelConstructors.
 * @return JPanel
 */
public JPanel getJPanelConstructors() {
	return jPanelConstructors;
}

/**
 * Returns the jPanelFields.
 * @return JPanel
 */
public JPanel getJPanelFields() {
	return jPanelFields;
}

/**
 * Returns the jPanelHead.
 * @return JPanel
 */
public JPanel getJPanelHead() {
	return jPanelHead;
}

/**
 * Returns the jPanelMethods.
 * @return JPanel
 */
public JPanel getJPanelMethods() {
	return jPanelMethods;
}

/**
 * Returns the jPanelStaticFields.
 * @return JPanel
 */
public JPanel getJPanelStaticFields() {
	return jPanelStaticFields;
}

/**
 * Returns the jCheckBoxInternalClasses.
 * @return JCheckBox
 */
public JCheckBox getJCheckBoxInternalClasses() {
	return jCheckBoxInternalClasses;
}

/**
 * Returns the jCheckBoxStaticMethods.
 * @return JCheckBox
 */
public JCheckBox getJCheckBoxStaticMethods() {
	return jCheckBoxStaticMethods;
}

/**
 * Returns the jPanelInternalClasses.
 * @return JPanel
 */
public JPanel getJPanelInternalClasses() {
	return jPanelInternalClasses;
}

/**
 * Returns the jPanelStaticMethods.
 * @return JPanel
 */
public JPanel getJPanelStaticMethods() {
	return jPanelStaticMethods;
}

/**
 * Returns the jPanelSubHead.
 * @return JPanel
 */
public JPanel getJPanelSubHead() {
	return jPanelSubHead;
}

/**
 * Returns the classifierAnalyser.
 * @return ClassifierAnalyser
 */
public ClassifierAnalyser getClassifierAnalyser() {
	return classifierAnalyser;
}

/**
 * Returns the jCheckBoxAbstractMethod.
 * @return JCheckBox
 */
public JCheckBox getJCheckBoxAbstractMethod() {
	return jCheckBoxAbstractMethod;
}

/**
 * Returns the jPanelAbstractMethod.
 * @return JPanel
 */
public JPanel getJPanelAbstractMethod() {
	return jPanelAbstractMethod;
}

/**
 * Returns the jCheckBoxSetterMethods.
 * @return JCheckBox
 */
public JCheckBox getJCheckBoxSetterMethods() {
	return jCheckBoxSetterMethods;
}

/**
 * Returns the jCheckBoxGetterMethods.
 * @return JCheckBox
 */
public JCheckBox getJCheckBoxGetterMethods() {
	return jCheckBoxGetterMethods;
}

/**
 * Returns the jCheckBoxRedefinedMethods.
 * @return JCheckBox
 */
public JCheckBox getJCheckBoxRedefinedMethods() {
	return jCheckBoxRedefinedMethods;
}

/**
 * Returns the jPanelGetterMethod.
 * @return JPanel
 */
public JPanel getJPanelGetterMethod() {
	return jPanelGetterMethod;
}

/**
 * Returns the jPanelSetterMethods.
 * @return JPanel
 */
public JPanel getJPanelSetterMethods() {
	return jPanelSetterMethods;
}

/**
 * Returns the jPanelRedefinedMethods.
 * @return JPanel
 */
public JPanel getJPanelRedefinedMethods() {
	return jPanelRedefinedMethods;
}

/**
 * Returns the listenedJButtons.
 * @return ArrayList
 */
public ArrayList getListenedJButtons() {
	// Returns the live list, not a copy. It holds every CustomButton created by the initialize
	// methods, so it is complete only after the constructor has finished.
	return listenedJButtons;
}
/**
 * Returns the centerPanel.
 * @return JPanel
 */
public JPanel getCenterPanel() {
	// Same panel that getViewContainer returns.
	return centerPanel;
}

	/**
 * Returns the field.
 * @return FieldAnalyser[]
 */
public FieldAnalyser[] getField() {
	return field;
}


/**
 * Sets the field.
 * @param field The field to set
 */
public void setField(FieldAnalyser[] field) {
	// Only the array reference changes; the rows already built in jPanelFields and
	// jPanelStaticFields stay as they are unless initializeJPanelFields is run again.
	this.field = field;
}


/**
 * Sets the jPanelFields.
 * @param jPanelFields The jPanelFields to set
 */
public void setJPanelFields(JPanel jPanelFields) {
	// Only swaps the reference. centerPanel still contains the panel added in jbInit, and the new
	// panel is not added anywhere by this method.
	this.jPanelFields = jPanelFields;
}


/**
 * Sets the jPanelStaticFields.
 * @param jPanelStaticFields The jPanelStaticFields to set
 */
public void setJPanelStaticFields(JPanel jPanelStaticFields) {
	this.jPanelStaticFields = jPanelStaticFields;
}
}// End class
