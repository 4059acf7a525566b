package ter.API.EngineSearch;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Member;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import ter.GUI.util.VerticalFlowLayout;

/**
 *
 *  A criterion in order to filter  the Members in  accordance with their name
 *
 *
 * If  the Criterion.isActive = 2  the NotCriterion is on , we are looking for all of the Members whose name is not the string nameToCompareWith.
 * If  the Criterion.isActive = 1  the YesCriterion is on , we are looking for all of the Members whose name is the string nameToCompareWith.
 * If  the Criterion.isActive = 3  the DontMindCriterion is on , return true all the time.
 *
 * @see ter.API.EngineSearch.Criterion
 * @see ter.API.EngineSearch.GroupCriterion
 */
public class NameCriterion extends Criterion {

    /**
     * Exact name to compare against. It starts empty and is only changed by setNameToCompare or by
     * validating the combo box.
     */
    private String nameToCompareWith;
    private JComboBox searchText = new JComboBox();
    private JPanel jPanel1 = new JPanel();
    private VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    private JLabel nameofSearch = new JLabel();

    /**
     *
     * buid a new NameCriterion
     */
    public NameCriterion() {
        name = "name";
        nameToCompareWith = "";

        JPanel moreGraphics = new JPanel();


        // Editable so a name can be typed; pressing Enter fires the action listener.
        searchText.setEditable(true);
        searchText.addItem("Input a pattern to search");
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
        

        moreGraphics.add(jPanel1);
        // This panel is handed to the front end through isAdditionnalGraphicsComponent and shown
        // under this criterion's radio row.
        AdditionalComponent.add(moreGraphics);
    }

    /**
     *
     * initilise the string to test
     */
    public void setNameToCompare(String name) {
        nameToCompareWith = name;
    }

    /**
     *
     * check if the NameCriterion is valid
     * @param m, the Member to test
     * @return    true  just in cases where : (isActive==2 && m name don't  match nameToCompareWith)
     *                                        or (isActive==1 && m name match nameToCompareWith)
     *                                        or (isActive==3)
     * and false if :     (isActive==2 && m name  match nameToCompareWith)
     *                    or (isActive==1 &&   m name don't match nameToCompareWith )
     */
    public boolean isCriterionValid(Member m) throws SearchEngineException {
        if (isActive == 2) {

            // compareTo is 0 only for identical strings, so the match is exact and case-sensitive:
            // "getName" does not match "getname". A null name to compare throws
            // NullPointerException.
            if (m.getName().compareTo(nameToCompareWith) == 0) {
                return false;
            } else {
                return true;
            }
        }
        if (isActive == 1) {
            if (m.getName().compareTo(nameToCompareWith) == 0) {
                return true;
            } else {
                return false;
            }
        }
        if (isActive == 3) {
            return true;
        }
        throw new SearchEngineException("isCriterionValid : Name Criterion : ");
    }

    /**
     * Returns the list the constructor filled, not a copy of it.
     */
    public ArrayList isAdditionnalGraphicsComponent() {
        return AdditionalComponent;
    }

    
    /**
     * Copies the typed or picked text into the criterion. An index of -1 means the text is not in
     * the list yet, so it is appended once; choosing a listed value adds nothing.
     */
    private void ValidateQuery_actionPerformed(ActionEvent e) {
        setNameToCompare((String)searchText.getSelectedItem());
        if ((searchText.getSelectedIndex()) == -1) {
            
            searchText.addItem(searchText. getSelectedItem());  // ajout dans la liste !

                  }  
    }
}
