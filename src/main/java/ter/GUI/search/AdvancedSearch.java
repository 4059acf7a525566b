/*
 * Builds the advanced query panel: a styled text pane where the user writes a boolean query,
 * operator buttons, one button per search criterion and any extra components those criteria
 * supply. Operator and criterion buttons only append text to the end of the pane's document.
 * Submitting, by the button or by Enter, hands the text to the AdvancedEngineSearch. The search
 * runs either on the whole current inspector or on the one classifier chosen in the dialog's
 * combo. Each successful search opens a new result tab, hides the dialog and shows the main result
 * panel.
 */
package ter.GUI.search;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.lang.reflect.Member;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import ter.API.AdvancedEngineSearch.AdvancedEngineSearch;
import ter.API.AdvancedEngineSearch.Parser.ParseException;
import ter.API.ClassifierAnalyser;
import ter.API.EngineSearch.Criterion;
import ter.API.Search.SearchWindow;
import ter.GUI.util.JTextPaneAutoStyled;
import ter.GUI.util.VerticalFlowLayout;
import ter.util.DictionnaryWordStyle;

public class AdvancedSearch extends JPanel
{
	private JPanel mainPanel = new JPanel();
	
	private VerticalFlowLayout vflMainPanel = new VerticalFlowLayout();
	
	private JPanel expressionSaisiePanel = new JPanel();
	
	private JPanel additionnalComponentPanel = new JPanel();
	
	private JPanel criterionPanel= new JPanel();
	
	/**
	 * buildCriterionButton registers every criterion name here under "criterion", and the same
	 * dictionary is given to exprSaisieText, which styles its entries.
	 */
	private DictionnaryWordStyle dicoWS= new DictionnaryWordStyle();
	
	/**
	 * Its text is what submit passes to setExpression, and every operator and criterion button
	 * appends to the end of its document.
	 */
	private JTextPaneAutoStyled exprSaisieText =new JTextPaneAutoStyled(dicoWS);
	
	// handed over to the key listener, which keeps its own reference
	private static JTextPaneAutoStyled exprSaisieTextTemp;
	
	private JPanel optionPanel = new JPanel();
	
	// the criterion button being built, read by its listener at creation
	protected static JButton staticButton;
	
	private VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
	private JButton submitButton = new JButton();
	private GridLayout gridLayout1 = new GridLayout();
	private VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
	private AdvancedEngineSearch advSearch;
	private JTabbedPane tabbedPaneResRef;
	
	private Border border1;
	private TitledBorder titledBorder1;
	
	private SearchWindow jdialogRef;
	
	/**
	 * Static, so all AdvancedSearch instances share it: tab titles keep increasing, "advSearch 0",
	 * then "advSearch 1", and so on.
	 */
	private static int searchCount =0;
	private JPanel operatorsPanel = new JPanel();
	private JButton jBnot = new JButton();
	private JButton jBparenR = new JButton();
	private JButton jBparentL = new JButton();
	private JButton jBand = new JButton();
	private JButton jBor = new JButton();
	private JButton jBclear = new JButton();

	/**
	 * The fields are assigned first because buildCriterionButton reads advSearch. jbInit runs
	 * before it, so criterionPanel already has its grid layout when buttons are added. An
	 * exception from jbInit is only printed, and construction continues.
	 */
	public AdvancedSearch(AdvancedEngineSearch aes,JTabbedPane cp, SearchWindow dialog)
	{
		this.advSearch=aes;
		tabbedPaneResRef=cp;
		jdialogRef=dialog;
		
		try
		{
			jbInit();
		}
		
		catch(Exception e)
		{
			e.printStackTrace();
		}
		  	
		buildCriterionButton();
		
		

		
	}

	private void jbInit() throws Exception
	{
		
		border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
		titledBorder1 = new TitledBorder(border1,"Write your query");
		
		mainPanel.setBackground(Color.gray);
		mainPanel.setMinimumSize(new Dimension(300,400));
		mainPanel.setPreferredSize(new Dimension(300,400));
		mainPanel.setLayout(vflMainPanel);
		vflMainPanel.setHgap(0);
		vflMainPanel.setVgap(0);
		
		exprSaisieText.setBorder(titledBorder1);
		exprSaisieText.setMinimumSize(new Dimension(280,34));
		exprSaisieText.setPreferredSize(new Dimension(280,60));
		
		// Must be set before the anonymous listener below is created, because the listener's field
		// initializer copies the static value at that moment.
		exprSaisieTextTemp =exprSaisieText;
		exprSaisieText.addKeyListener(new KeyListener()
				{
					private JTextPaneAutoStyled exprSaisieTextLocal= exprSaisieTextTemp;
					
					public void keyTyped(KeyEvent e)
					{	
					}
				
					public void keyPressed(KeyEvent e)
					{
						
							// Enter is the only key handled; every other key falls through with no
							// action.
							if(e.getKeyCode()==KeyEvent.VK_ENTER)
							{
								System.err.println("la touche entrée");
								
								
								
								 String text =exprSaisieTextLocal.getText();
								 
								 // strip line breaks before submitting
								 StringTokenizer st = new StringTokenizer(text,"\n");
								 
								 String res="";
								 
								 // Tokens are joined with nothing in between. For example "name
								 // \nAND " becomes "name AND ". Inserted words end with a space,
								 // so spacing survives.
								 while(st.hasMoreTokens())
								 {
									 res=res+st.nextToken();
								 }
								 exprSaisieTextLocal.setText(res);
								 
								 // Passes a null event, which submitButton_actionPerformed never
								 // reads.
								 submitButton_actionPerformed(null);
								 
								 return;
								 
								 
							}
						
						
						
					}
					public void keyReleased(KeyEvent e)
					{
							
					}
				}
				);
		
		expressionSaisiePanel.setMinimumSize(new Dimension(214,50));
		expressionSaisiePanel.setPreferredSize(new Dimension(290,120));
		expressionSaisiePanel.setLayout(verticalFlowLayout1);
		submitButton.setMaximumSize(new Dimension(73, 20));
		submitButton.setPreferredSize(new Dimension(50, 24));
		submitButton.setMargin(new Insets(0, 0, 0, 0));
		submitButton.setText("submit");
		submitButton.addActionListener(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						submitButton_actionPerformed(e);
					}
				});	
		verticalFlowLayout1.setAlignment(VerticalFlowLayout.MIDDLE);
		verticalFlowLayout1.setVgap(10);
		verticalFlowLayout1.setHorizontalFill(false);
		// With rows set to 7 (non-zero), GridLayout derives the column count from the number of
		// buttons, so the column value of 4 is used only when rows is zero.
		criterionPanel.setLayout(gridLayout1);
		gridLayout1.setColumns(4);
		gridLayout1.setRows(7);
		this.setLayout(verticalFlowLayout2);
		this.setBackground(Color.gray);
		this.setMinimumSize(new Dimension(300,300));
		this.setPreferredSize(new Dimension(300,360));
		verticalFlowLayout2.setHgap(0);
		verticalFlowLayout2.setVgap(0);
		verticalFlowLayout2.setHorizontalFill(false);
		additionnalComponentPanel.setPreferredSize(new Dimension(296,100));
		criterionPanel.setPreferredSize(new Dimension(300,120));
		jBnot.setMaximumSize(new Dimension(45, 20));
		jBnot.setMinimumSize(new Dimension(45, 20));
		jBnot.setPreferredSize(new Dimension(45, 20));
		jBnot.setMargin(new Insets(0, 7, 0, 7));
		jBnot.setText("not");
		jBnot.addActionListener(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						jBnot_actionPerformed(e);
					}
				});
		jBparenR.setMaximumSize(new Dimension(28, 20));
		jBparenR.setMinimumSize(new Dimension(28, 20));
		jBparenR.setPreferredSize(new Dimension(28, 20));
		jBparenR.setMargin(new Insets(0, 7, 0, 7));
		jBparenR.setText(")");
		jBparenR.addActionListener(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						jBparenR_actionPerformed(e);
					}
				});
		jBparentL.setMaximumSize(new Dimension(28, 20));
		jBparentL.setMinimumSize(new Dimension(28, 20));
		jBparentL.setPreferredSize(new Dimension(28, 20));
		jBparentL.setMargin(new Insets(0, 7, 0, 7));
		jBparentL.setText("(");
		jBparentL.addActionListener(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						jBparentL_actionPerformed(e);
					}
				});
		jBand.setMaximumSize(new Dimension(43, 20));
		jBand.setMinimumSize(new Dimension(43, 20));
		jBand.setPreferredSize(new Dimension(43, 20));
		jBand.setMargin(new Insets(0, 7, 0, 7));
		jBand.setText("and");
		jBand.addActionListener(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						jBand_actionPerformed(e);
					}
				});
		jBor.setMaximumSize(new Dimension(40, 20));
		jBor.setMinimumSize(new Dimension(40, 20));
		jBor.setPreferredSize(new Dimension(40, 20));
		jBor.setMargin(new Insets(0, 7, 0, 7));
		jBor.setText("or");
		jBor.addActionListener(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						jBor_actionPerformed(e);
					}
				});
		operatorsPanel.setPreferredSize(new Dimension(300, 30));
		jBclear.setMaximumSize(new Dimension(60, 20));
		jBclear.setMinimumSize(new Dimension(60, 20));
		jBclear.setPreferredSize(new Dimension(60, 20));
		jBclear.setMargin(new Insets(0, 7, 0, 7));
		jBclear.setText("clear");
		jBclear.addActionListener(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						jBclear_actionPerformed(e);
					}
				});
		// The order of these add calls fixes the vertical stacking, top to bottom: query area with
		// submit, criterion extras, operators, criterion grid, options.
		this.add(mainPanel, null);
		mainPanel.add(expressionSaisiePanel, null);
		JScrollPane js= new JScrollPane();
		js.getViewport().add(exprSaisieText);
		expressionSaisiePanel.add(js, null);
		expressionSaisiePanel.add(submitButton, null);
		mainPanel.add(additionnalComponentPanel, null);
		mainPanel.add(operatorsPanel, null);
		mainPanel.add(criterionPanel, null);
		mainPanel.add(optionPanel, null);
		operatorsPanel.add(jBor, null);
		operatorsPanel.add(jBand, null);
		operatorsPanel.add(jBparentL, null);
		operatorsPanel.add(jBparenR, null);
		operatorsPanel.add(jBnot, null);
		operatorsPanel.add(jBclear, null);
	}

	
	
	
	@SuppressWarnings("unchecked")
	private void buildCriterionButton()
	{
		// The buttons appear in the order of the Hashtable's value enumeration, not in insertion
		// order.
		Hashtable tmp = advSearch.getCriterion();
		Enumeration e = tmp.elements();
		
		while(e.hasMoreElements())
		{
			Criterion tmpC = (Criterion) e.nextElement();
			
			JButton buttonCriterion = new JButton(tmpC.getName());
			// Set before addActionListener, because the listener's field initializer reads
			// staticButton while the listener is being constructed. Each listener therefore keeps
			// the text of the button made in the same iteration. With criteria "A" then "B", B's
			// listener captures "B".
			staticButton=buttonCriterion;
			criterionPanel.add(buttonCriterion);
			
			dicoWS.addEntrie(tmpC.getName(), "criterion");
			
			// A criterion with a non-empty list has its components appended to
			// additionnalComponentPanel. Lists from several criteria accumulate there in
			// enumeration order.
			if(!tmpC.isAdditionnalGraphicsComponent().isEmpty())
			{
				buildAdditionnalComponent(tmpC.isAdditionnalGraphicsComponent());
			}
			
			buttonCriterion.addActionListener(
					
					new ActionListener()
					{
						String name= staticButton.getText();
						
                        public void actionPerformed(ActionEvent e) 
                        {

                        	
                        	Document doc= exprSaisieText.getDocument();
                        	
                        	try 
                        	{
								// Appends at the end of the document, whatever the caret position,
								// with a trailing space so the next token stays separate.
								doc.insertString(doc.getLength(),name + " ",exprSaisieText.getStyle("regular")); 
							} 
                        	catch (BadLocationException ex) 
							{
								ex.printStackTrace();
							}
							
                        }
					}
					
					);
		}
		
	}
		
		private void buildAdditionnalComponent(ArrayList l)
		{
			Iterator iter= l.iterator();
			
			while(iter.hasNext())
			{
				Component item = (Component) iter.next();
				additionnalComponentPanel.add(item);
			}
		}
		
		
		
		/**
		 * Chooses the search scope from the dialog's combo, runs the query and shows the results
		 * in a new tab. Only ParseException is caught. On a parse error, a message box is shown,
		 * no tab is added and the dialog stays open.
		 */
		void submitButton_actionPerformed(ActionEvent e)
		{
			String classInsp = (String) jdialogRef.getSs().getChoiceCombo().getSelectedItem();
			
			// The entry "All Classifier" searches the whole current inspector. Any other entry is
			// treated as a classifier name and looked up in that inspector.
			if((classInsp.compareTo("All Classifier"))==0)
			{
				advSearch.setInspector(jdialogRef.getCurrentInspector());
			}
			
			else 
			{
				ClassifierAnalyser caTmp= jdialogRef.getCurrentInspector().getClassifierAnalyser(classInsp);
				
				
				advSearch.setClassifierAnalyser(caTmp);
			}
			
			try 
			{
				advSearch.setExpression(exprSaisieText.getText());
				ArrayList res = advSearch.search();
				
				Iterator iter= res.iterator();
				while(iter.hasNext())
				{
					Member member = (Member) iter.next();
				}
				
				
				
				// The result list goes into a tree panel. The new tab is always the last one, so
				// getTabCount()-1 selects it.
				ResultSearch rs = new ResultSearch(res);
				tabbedPaneResRef.addTab("advSearch " + searchCount,rs);
				searchCount++;
				
				tabbedPaneResRef.setSelectedIndex(tabbedPaneResRef.getTabCount()-1);
				
				// Hidden only after the tab exists. The main GUI then shows its result panel.
				jdialogRef.setVisible(false);
				
				jdialogRef.getMainGUI().showResultPanel(true);
			}
			catch (ParseException ex) 
			{
				JOptionPane.showMessageDialog(this,"The request writed is invalid","Request Error.",JOptionPane.ERROR_MESSAGE);
			}
		}

		
		/**
		 * Like the other operator handlers below, it appends a keyword plus a space at the
		 * document end in the "regular" style. Location errors are only printed.
		 */
		void jBor_actionPerformed(ActionEvent e) 
        {
        	Document doc= exprSaisieText.getDocument();
        	
        	try 
        	{
				doc.insertString(doc.getLength(),"OR ",exprSaisieText.getStyle("regular")); 
			} 
        	catch (BadLocationException ex) 
			{
				ex.printStackTrace();
			}
        }
		
		 void jBand_actionPerformed(ActionEvent e) 
		 {
		    	Document doc= exprSaisieText.getDocument();
		    	
		    	try 
		    	{
					doc.insertString(doc.getLength(),"AND ",exprSaisieText.getStyle("regular")); 
				} 
		    	catch (BadLocationException ex) 
				{
					ex.printStackTrace();
				}
		 }
		
		 void jBparentL_actionPerformed(ActionEvent e) 
		 {
		    	Document doc= exprSaisieText.getDocument();
		    	
		    	try 
		    	{
					doc.insertString(doc.getLength(),"( ",exprSaisieText.getStyle("regular")); 
				} 
		    	catch (BadLocationException ex) 
				{
					ex.printStackTrace();
				}
		}
		
		 void jBparenR_actionPerformed(ActionEvent e) 
		 {
			 Document doc= exprSaisieText.getDocument();
		    	
		    	try 
		    	{
					doc.insertString(doc.getLength(),") ",exprSaisieText.getStyle("regular")); 
				} 
		    	catch (BadLocationException ex) 
				{
					ex.printStackTrace();
				}
		 }
		 void jBnot_actionPerformed(ActionEvent e) 
		 {
			 Document doc= exprSaisieText.getDocument();
		    	
		    	try 
		    	{
					doc.insertString(doc.getLength(),"NOT ",exprSaisieText.getStyle("regular")); 
				} 
		    	catch (BadLocationException ex) 
				{
					ex.printStackTrace();
				}
		 }

		 /**
		  * Empties the whole query, including text typed by hand. The criterion buttons and extra
		  * components are kept.
		  */
		 void jBclear_actionPerformed(ActionEvent e)
		 {
			 exprSaisieText.setText("");
		 }
}
