/*
 * Filters members by testing their names against a regular expression that the user types. The
 * constructor builds an editable combo box and a help button and puts them in AdditionalComponent,
 * which the search front end adds under this criterion's radio buttons. Choosing or entering text
 * stores it as the pattern and adds new text to the list. isCriterionValid compiles the pattern on
 * every call and uses find, so a match anywhere inside the name counts.
 */
package ter.API.EngineSearch;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Member;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextPane;

import ter.GUI.util.VerticalFlowLayout;

public class NameRegexpCriterion extends Criterion {

    /**
     * Holds the pattern text; set only through setNameToCompare, either from the combo box or from
     * NameGroupCriterion.
     */
    private String REGEX;
    private String INPUT ;
    /**
     * Static, so all instances share one pattern and matcher; each isCriterionValid call reassigns
     * both before reading them.
     */
    private static Pattern pattern;
    private static Matcher matcher;
    private JButton helpButton;
    private JComboBox searchText = new JComboBox();
    private JPanel jPanel1 = new JPanel();
    private VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    private JLabel nameofSearch = new JLabel();
    private static JTextPane helpText=new JTextPane();

    public NameRegexpCriterion() {
        super();
        name = "nameRegexp";
        
        REGEX = "";
        
        helpText.setFocusable(false);
        
        JPanel moreGraphics = new JPanel();
        
        searchText.setEditable(true);
        searchText.addItem("Input a pattern to search");
        // Fires when an item is picked or typed text is confirmed, and forwards to
        // ValidateQuery_actionPerformed.
        searchText.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                ValidateQuery_actionPerformed(e);
            }
        });



        nameofSearch.setFont(new java.awt.Font("Serif", Font.BOLD, 11));
        nameofSearch.setText("name of the method, var to search");
        verticalFlowLayout1.setHgap(10);
        jPanel1.setLayout(verticalFlowLayout1);
        jPanel1.add(nameofSearch, null);
        jPanel1.add(searchText, null);
        
        
        helpButton = new JButton("help");
        helpButton.addActionListener(new java.awt.event.ActionListener() {
        
            public void actionPerformed(ActionEvent e) {
                help_actionPerformed(e);
            }
        });
        
        moreGraphics.add(jPanel1);
        moreGraphics.add(helpButton);
        
        // The list that isAdditionnalGraphicsComponent returns; the front end adds each entry to
        // the group panel.
        AdditionalComponent.add(moreGraphics);
    }

    public void setNameToCompare(String name) {
        REGEX = name;
    }

    public  ArrayList isAdditionnalGraphicsComponent(){
        return AdditionalComponent;
    }
    
    /**
     * Pattern.compile throws PatternSyntaxException on malformed text. Example: with pattern
     * [Tt]oto and name getToto, find matches at index 3 and res becomes true; state 1 then returns
     * true, state 2 false, and state 3 true whatever the match. Any other state throws.
     */
    public boolean isCriterionValid(Member m) throws SearchEngineException {

        boolean res = false;
        INPUT = m.getName();
        pattern = Pattern.compile(REGEX);
        matcher = pattern.matcher(INPUT);
        // One match is enough; the loop only stops when no further match is found.
        while (matcher.find()) {
          res = true;
        }
        if (isActive == 2) {
            if (res == false) {
                return true;
            } else {
                return false;
            }
        }
        
        if (isActive == 1) {
            if (res == true) {
                return true;
            } else {
                return false;
            }
        }
        if (isActive == 3) {
            return true;
        }
        throw new SearchEngineException("isCriterionValid : NameRegExpr Criterion : ");
    }
    
    /**
     * Stores the combo box's current text as the pattern. getSelectedIndex is -1 when the text was
     * typed rather than picked, so it is appended to make it selectable later.
     */
    private void ValidateQuery_actionPerformed(ActionEvent e) {
        setNameToCompare((String)searchText.getSelectedItem());
        if ((searchText.getSelectedIndex()) == -1) {
            
            searchText.addItem(searchText. getSelectedItem());  // ajout dans la liste !

                  }  
    }
    
    /**
     * The text the help button shows.
     */
    String helpS="Use this text area if you want to use the RegExp Crit\n"+
    "Exemple : enter [Tt]oto for searching all the Member that contain the pattern toto or Toto\n"+
    "Here are some of the simple rules that you can use :\n"+
    "[abc]  a, b, or c (simple class) \n"+
    "[^abc]  Any character except a, b, or c (negation)  \n"+
    "[a-zA-Z]  a through z, or A through Z, inclusive (range) \n "+
    "[a-d[m-p]]  a through d, or m through p: [a-dm-p] (union)  \n "+
    "[a-z&&[def]]  d, e, or f (intersection)  \n"+
    "[a-z&&[^bc]]  a through z, except for b and c: [ad-z] (subtraction)  \n"+
    "[a-z&&[^m-p]]  a through z, and not m through p: [a-lq-z] (subtraction)  \n"+
    "\\d  A digit: [0-9]  \n"+
    "\\D  A non-digit: [^0-9]  \n"+
    "\\s  A whitespace character: [ \\t\\n\\x0B\\f\\r]  \n"+
    "\\S  A non-whitespace character: [^\\s]  \n"+
    "\\w  A word character: [a-zA-Z_0-9] \n"+
    "\\W  A non-word character: [^\\w]  \n"+
    "^  The beginning of a line \n "+
    "$  The end of a line \n"+
    "\\b  A word boundary \n"+
    "\\B  A non-word boundary \n"+
    "\\A  The beginning of the input \n"+
    "\\G  The end of the previous match \n"+
    "\\Z  The end of the input but for the final terminator, if any \n"+
    "\\z  The end of the input \n"+
    "for more information about regexp, go on \n" +
    "http://java.sun.com/docs/books/tutorial/extra/regex/";
    
    /**
     * Shows helpS in a modal information dialog with no parent window.
     */
    public void help_actionPerformed(ActionEvent e) {
        
        
        
        JOptionPane.showMessageDialog(null,
                helpS,
                "Help.", JOptionPane.INFORMATION_MESSAGE);
        
    }
}
