/*
 * Query text pane that recolours its words once a second. The dictionary constructor stores the
 * DictionnaryWordStyle and registers the named styles. It also starts a FrameTimer that calls
 * reStyleWords every 1000 ms on the Swing event thread. reStyleWords then rebuilds the whole text
 * token by token, asking the dictionary for each word's style name. The no-argument constructor
 * only sets a titled bevel border.
 */
package ter.GUI.util;

import java.awt.Color;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JTextPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;

import ter.util.DictionnaryWordStyle;

public class JTextPaneAutoStyled extends JTextPane {
  DictionnaryWordStyle dictionnary;

  public JTextPaneAutoStyled(DictionnaryWordStyle dictionnary) {
    this.dictionnary=dictionnary;
    setDoubleBuffered(false);
    new FrameTimer(this,1000);
    initStylesForTextPane(this);
  }

  private void checkStyleName() {
  }

  protected void initStylesForTextPane(JTextPane textPane) {
    Style def = StyleContext.getDefaultStyleContext().
        getStyle(StyleContext.DEFAULT_STYLE);

    Style regular = textPane.addStyle("regular", def);
    // The font family and white foreground are set on the shared default style, which is the
    // parent of "regular". Every style below therefore inherits them unless it overrides them.
    StyleConstants.setFontFamily(def, "SansSerif");
    StyleConstants.setForeground(def, new Color(255,255,255));

    Style s = textPane.addStyle("criterion",regular);
    StyleConstants.setBold(s,true);
    StyleConstants.setForeground(s, new Color(0,0,140));

    s = textPane.addStyle("LinkWord",regular);
    StyleConstants.setItalic(s,true);
    StyleConstants.setFontSize(s,12);
    StyleConstants.setForeground(s, Color.RED);

    s = textPane.addStyle("parenthese",regular);
    StyleConstants.setBold(s,true);
    StyleConstants.setForeground(s, Color.GREEN);

    s = textPane.addStyle("Error",regular);
    StyleConstants.setBold(s,false);
    StyleConstants.setUnderline(s,true);
    StyleConstants.setFontFamily(s, "Verdana");
    StyleConstants.setForeground(s, new Color(255,255,255));
  }

  public void reStyleWords() {
    Document doc = getDocument();
    // The text is taken out and the pane emptied, then each token is appended again with its
    // style. This also collapses runs of spaces to one and leaves a trailing space.
    String text=getText();
    this.setText("");

    // Splitting is on spaces only, so "a AND (b" yields "a", "AND" and "(b". "(b" is not a
    // parenthesis token and is styled as an ordinary word.
    StringTokenizer st = new StringTokenizer(text, " ");
    this.setBackground(Color.LIGHT_GRAY);
    while (st.hasMoreTokens()) {
      String token=st.nextToken();
      try {
        if (token.compareTo(" ")!=0) {
          if (token.compareTo("AND")==0 ||
              token.compareTo("and")==0 ||
              token.compareTo("&")==0 ||
              token.compareTo("OR")==0 ||
              token.compareTo("or")==0 ||
              token.compareTo("|")==0 ||
              token.compareTo("NOT")==0 ||
              token.compareTo("!")==0) {
            // Operator tokens take the dictionary's style when it has one and fall back to
            // "LinkWord"; parentheses fall back to "parenthese" in the same way below.
            String style = dictionnary.getStyleForThisWord(token);
            if (style==null)
              style="LinkWord";
            doc.insertString(doc.getLength(), token+" ", getStyle(style));
          }
          else if (token.compareTo("(")==0 || token.compareTo(")")==0 ) {
            String style = dictionnary.getStyleForThisWord(token);
            if (style==null)
              style="parenthese";
            doc.insertString(doc.getLength(), token+" ", getStyle(style));
          }
          else {
            // Words the dictionary does not know are underlined with "Error". The space after them
            // is inserted in "regular", so the underline stops at the word.
            if (dictionnary.getStyleForThisWord(token)!=null) {
              String style = dictionnary.getStyleForThisWord(token);
              doc.insertString(doc.getLength(), token+" ", getStyle(style));
            }
            else {
              doc.insertString(doc.getLength(), token, getStyle("Error"));
              doc.insertString(doc.getLength()," ",getStyle("regular"));
            }
          }
        }
      } catch (BadLocationException ex) {
        ex.printStackTrace();
      }
    }
  }

  //Construire l'interface graphique
  private Border border1;
  private TitledBorder titledBorder1;
  public JTextPaneAutoStyled() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception {
    border1 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,new Color(103, 101, 98),new Color(148, 145, 140));
    titledBorder1 = new TitledBorder(border1,"Enter your Query");
    this.setBorder(titledBorder1);
  }

}
