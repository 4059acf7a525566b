/*
 * Builds the Swing search panel: a toolbar with a title label and a "Search !" button, then one
 * panel per criterion group taken from the EngineSearch, laid out two groups per toolbar row. Each
 * criterion gets three radio buttons that write state 1, 2 or 3 (yes, not, don't mind) into it
 * through setUseCriterion, and the initial selection mirrors its isActive value. The public
 * constructor must run this() first so the toolbar exists before the group rows are added below
 * it. Pressing the button calls search() on the stored EngineSearch and prints each returned
 * member.
 */
package ter.API.EngineSearch;

import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Member;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JToolBar;

import ter.GUI.util.VerticalFlowLayout;

public class EngineSearchFrontEnd extends JPanel {

    // criterion being built, captured by the radio button listeners
    private static Criterion criterion;
    private static JComboBox comboBox;
    /**
     * Set only by the public constructor; the Search button's handler calls search() on it.
     */
    private EngineSearch engineSearchRef;
    private JPanel criterionPanel;
    private JToolBar jBasicsSearch = new JToolBar();
    private JPanel jPanel1 = new JPanel();
    private JButton ValidateQuery = new JButton();
    private VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    private JLabel nameofSearch = new JLabel();

    /**
     * Builds only the label-and-button toolbar. It is reachable only through this() in the public
     * constructor, which then adds the criterion rows.
     */
    private EngineSearchFrontEnd() {
        criterionPanel = new JPanel();


        nameofSearch.setFont(new java.awt.Font("Serif", Font.BOLD, 11));
        nameofSearch.setText("Lunch the search");

        ValidateQuery.setFont(new java.awt.Font("Serif", Font.BOLD, 12));
        ValidateQuery.setBorder(BorderFactory.createRaisedBevelBorder());
        ValidateQuery.setMargin(new Insets(1, 8, 1, 8));
        ValidateQuery.setText("Search !");

        // Forwards clicks to ValidateQuery_actionPerformed, which reads engineSearchRef and so
        // needs the public constructor to have finished.
        ValidateQuery.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                ValidateQuery_actionPerformed(e);
            }
        });

        verticalFlowLayout1.setHgap(10);
        jPanel1.setLayout(verticalFlowLayout1);
        jPanel1.add(nameofSearch, null);
        jBasicsSearch.setBorder(null);
        jBasicsSearch.setMargin(new Insets(1, 3, 1, 3));
        jBasicsSearch.add(jPanel1, null);

        jBasicsSearch.add(ValidateQuery, null);

        add(jBasicsSearch, null);
    }

    public EngineSearchFrontEnd(EngineSearch es) {
        this();
        engineSearchRef = es;
        // A fresh panel with a vertical layout replaces the one from the private constructor and
        // collects the toolbar rows of group panels.
        criterionPanel = new JPanel();
        VerticalFlowLayout vfl = new VerticalFlowLayout();
        criterionPanel.setLayout(vfl);
        vfl.setHgap(0);
        ArrayList groupList = es.getGroupSearch();
        JToolBar groupBar = new JToolBar();
        groupBar.setFloatable(false);
        Iterator iter = groupList.iterator();
        // at most two group panels per toolbar row
        int largeurCourante = 0;
        while (iter.hasNext()) {
            GroupCriterion item = (GroupCriterion) iter.next();
            JPanel tmpPanel = buildGroupPanel(item);
            // Starts a new row once two panels are in the current one. For groups A, B and C: A
            // gives count 1 and B count 2; at C the row [A, B] is added, the count resets, and C
            // opens the next row.
            if (largeurCourante > 1) {
                criterionPanel.add(groupBar);
                groupBar = new JToolBar();
                groupBar.setFloatable(false);
                largeurCourante = 0;
            }
            largeurCourante++;
            groupBar.add(tmpPanel);
        }
        // Adds the last row, which holds one or two groups; an empty group list still adds one
        // empty toolbar.
        criterionPanel.add(groupBar);

        add(criterionPanel);
    }

    /**
     * Stacks the group title, then for each criterion its radio-button toolbar followed by any
     * extra components the criterion supplies, such as a name input box.
     */
    private JPanel buildGroupPanel(GroupCriterion gc) {
        JPanel res = new JPanel();
        VerticalFlowLayout vfl = new VerticalFlowLayout();
        vfl.setHgap(10);
        res.setLayout(vfl);

        JLabel title = new JLabel();
        title.setText(gc.getName());
        res.add(title);
        JLabel yes = new JLabel();
        yes.setText("yes");
        JLabel not = new JLabel();
        not.setText("not");
        JLabel dontmind = new JLabel();
        dontmind.setText("don't mind");

        ArrayList criterionList = gc.getCriterion();
        Iterator iter = criterionList.iterator();
        while (iter.hasNext()) {
            Criterion item = (Criterion) iter.next();
            try {
                res.add(buildCriterion(item));
            } catch (SearchEngineException see) {
                JOptionPane.showMessageDialog(null, see.getMessage() + ": ignoring this criterion :" + item.getName(), "Error ", JOptionPane.ERROR_MESSAGE);
                System.err.println("Error of programming !!!");
            }
            ArrayList additionnalComponent = item.isAdditionnalGraphicsComponent();
            if (!additionnalComponent.isEmpty()) {
                Iterator iterAddComp = additionnalComponent.iterator();
                while (iterAddComp.hasNext()) {
                    Component item2 = (Component) iterAddComp.next();
                    res.add(item2);
                }
            }

        }
        return res;
    }

    /**
     * Copies c into the static field so that each listener's field initializer captures it when
     * created. Each listener keeps its own reference, so later calls that overwrite the static
     * field do not change earlier buttons.
     */
    private JToolBar buildCriterion(Criterion c) throws SearchEngineException {
        criterion = c;
        JToolBar result = new JToolBar();
        result.setFloatable(false);

        ButtonGroup bGroupTypeSearch = new ButtonGroup();
        JRadioButton jRadioYES = new JRadioButton();
        bGroupTypeSearch.add(jRadioYES);
        result.add(jRadioYES);
        jRadioYES.addActionListener(new ActionListener() {

            private Criterion criterionRef = criterion;

            public void actionPerformed(ActionEvent e) {
                try {
                    // 1 is the yes state; ButtonGroup keeps only one of the three buttons
                    // selected.
                    criterionRef.setUseCriterion(1);
                    System.out.println(criterionRef.getName() + " : YES");
                } catch (SearchEngineException see) {
                    JOptionPane.showMessageDialog(null, see.getMessage(), "Prg Error", JOptionPane.ERROR_MESSAGE);
                    System.err.println("Error of programming !!!");
                    System.err.println(see);
                    see.printStackTrace();

                }
            }
        });


        JRadioButton jRadioNOT = new JRadioButton();
        bGroupTypeSearch.add(jRadioNOT);
        result.add(jRadioNOT);

        jRadioNOT.addActionListener(new ActionListener() {

            private Criterion criterionRef = criterion;

            public void actionPerformed(ActionEvent e) {
                try {
                    // 2 is the not state.
                    criterionRef.setUseCriterion(2);
                    System.out.println(criterionRef.getName() + " : NOT");
                } catch (SearchEngineException see) {
                    JOptionPane.showMessageDialog(null, see.getMessage(), "Prg Error", JOptionPane.ERROR_MESSAGE);
                    System.err.println("Error of programming !!!");
                    System.err.println(see);
                    see.printStackTrace();

                }
            }
        });


        JRadioButton jRadioDONTMIND = new JRadioButton();
        bGroupTypeSearch.add(jRadioDONTMIND);
        result.add(jRadioDONTMIND);

        jRadioDONTMIND.addActionListener(new ActionListener() {

            private Criterion criterionRef = criterion;

            public void actionPerformed(ActionEvent e) {
                try {
                    // 3 is the don't-mind state.
                    criterionRef.setUseCriterion(3);
                    System.out.println(criterionRef.getName() + " : DONTMIND");
                } catch (SearchEngineException see) {
                    JOptionPane.showMessageDialog(null, see.getMessage(), "Prg Error", JOptionPane.ERROR_MESSAGE);
                    System.err.println("Error of programming !!!");
                    System.err.println(see);
                    see.printStackTrace();

                }
            }
        });

        // Mirrors the criterion's current state in the buttons. Any value other than 1, 2 or 3
        // throws, and buildGroupPanel then shows an error and skips this toolbar.
        if (c.isActive == 3) {
            jRadioDONTMIND.setSelected(true);
        } else if (c.isActive == 1) {
            jRadioYES.setSelected(true);
        } else if (c.isActive == 2) {
            jRadioNOT.setSelected(true);

        } else {
            throw new SearchEngineException(" buildCriterion : Error during the building of the GUI :  a criterion not well initialised");

        }


        // The criterion name sits to the right of its three buttons.
        JLabel criterionTitle = new JLabel();
        criterionTitle.setText(c.getName());

        result.add(criterionTitle);

        return result;

    }

    /**
     * On a search failure it shows the message and returns before the loop, which would otherwise
     * iterate a null list. Each result is cast to Member and printed to standard output.
     */
    private void ValidateQuery_actionPerformed(ActionEvent e) {
        ArrayList resultSearch = null;
        try {
            resultSearch = engineSearchRef.search();
        } catch (SearchEngineException see) {
            System.err.println(see);
            see.printStackTrace();
            JOptionPane.showMessageDialog(null, see.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        Iterator iter = resultSearch.iterator();
        while (iter.hasNext()) {
            Member item = (Member) iter.next();
            System.out.println(item);
        }
    }
}
