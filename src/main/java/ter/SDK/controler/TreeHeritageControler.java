/*
 * Turns mouse input on the inheritance tree of a TreeHeritageView into requests to the manager.
 * The constructor stores the view and manager in inherited fields, builds the right-click popup,
 * and only then registers this object as the tree's mouse listener, so the popup exists before any
 * click arrives. A double left-click on a node mapped to a Class opens a heritage view for that
 * class. A right-click shows the popup, whose items call actionPerformed, and actionPerformed
 * reads the tree selection that the click set.
 */
package ter.SDK.controler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Hashtable;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import ter.API.ClassifierAnalyser;
import ter.SDK.manager.Manager;
import ter.SDK.view.HeritageView;
import ter.SDK.view.TreeHeritageView;
import ter.SDK.view.View;

public class TreeHeritageControler extends HeritageControler implements ActionListener,MouseListener {
    private JPopupMenu jPopupMenu;
    private  JMenuItem dacViewItem ;
    private  JMenuItem heritageViewItem ;

    public TreeHeritageControler(){

    }

    public TreeHeritageControler(Manager hm, View htv) {
        heritageView = (HeritageView)htv;
        manager = hm ;
        createJPopupMenu();
        listenToView();
    }

    public String getName() {
        return this.getClass().getName();
    }

    public void listenToView() {
        ((TreeHeritageView)heritageView).getHeritageTree().addMouseListener(this);
    }

    public boolean isControlable(View v) {
        // Keeps the text after the last dot, so "ter.SDK.view.TreeHeritageView" gives
        // "TreeHeritageView". A name with no dot gives lastIndexOf -1 plus 1, so the whole name is
        // compared.
        String shortViewName = v.getName().substring(v.getName().lastIndexOf(".") + 1,v.getName().length());
        if (shortViewName.compareTo("TreeHeritageView") == 0 )
        { return true ; }
        else
        { return false ; }
    }

    public String getDefaultView() {
        return "ter.SDK.view.TreeHeritageView";
    }


    public void createJPopupMenu() {
        // Both items report their action command to actionPerformed; mouseClicked sets their
        // enabled state on each click.
        jPopupMenu = new JPopupMenu("Options");

        dacViewItem = new JMenuItem("Show DAC view");
        dacViewItem.setActionCommand("SHOW_DAC_VIEW");
        dacViewItem.addActionListener(this);

        heritageViewItem = new JMenuItem("Show heritage view");
        heritageViewItem.setActionCommand("SHOW_HERITAGE_VIEW");
        heritageViewItem.addActionListener(this);

        jPopupMenu.add(dacViewItem);
        jPopupMenu.add(heritageViewItem);
    }

    public void mouseClicked(MouseEvent evt) {
        JTree tree = ((TreeHeritageView)heritageView).getHeritageTree();

        // getRowForLocation returns -1 when the click misses every row, which selects the
        // empty-area branch below.
        int selRow = tree.getRowForLocation(evt.getX(), evt.getY());
        TreePath selPath = tree.getPathForLocation(evt.getX(), evt.getY());

        if(selRow != -1) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) selPath.getLastPathComponent();
            // Selecting the clicked path is what later lets actionPerformed find this node through
            // getLastSelectedPathComponent.
            tree.setSelectionPath(selPath);

            if(node != null) {
                Object nodeObject = node.getUserObject();
                String key = (String)nodeObject ;
                Hashtable hashtable = ((TreeHeritageView)heritageView).getHastable();
                // Only node labels found in the view's table are handled, and only when the stored
                // value is a Class object; clicks on other nodes do nothing.
                if (hashtable.get(key) != null) {
                      TreeHeritageView hv = (TreeHeritageView)heritageView;
                      if ( hv.getHastable().get(key).getClass().getName().compareTo("java.lang.Class") == 0){
                          if(    (evt.getButton() == MouseEvent.BUTTON1) && (evt.getClickCount() == 2)) {
                              Class keyClass = (Class)hv.getHastable().get(key);
                              if  ( keyClass != null )
                                  {
                                    ClassifierAnalyser ca = manager.getInspector().getClassifierAnalyser(keyClass.getName() );
                                    manager.addHeritageView(ca);
                                  }
                          }else if(    evt.getButton() == MouseEvent.BUTTON3)
                          {
                              // The items are re-enabled because an earlier right-click on empty
                              // space may have disabled them.
                              dacViewItem.setEnabled(true);
                              heritageViewItem.setEnabled(true);
                              jPopupMenu.show(evt.getComponent(), evt.getX(), evt.getY());
                              tree.setSelectionPath(selPath);
                          }
                    }
                }
            }
        }else{
            // On empty space the popup still appears, but both items are disabled because no node
            // is selected for actionPerformed to use.
            if(    evt.getButton() == MouseEvent.BUTTON3)
              {
                    jPopupMenu.show(evt.getComponent(), evt.getX(), evt.getY());
                    dacViewItem.setEnabled(false);
                    heritageViewItem.setEnabled(false);
              }
        }
    }

    public void mousePressed(MouseEvent evt) {
    }

    public void mouseEntered(MouseEvent evt) {
    }

    public void mouseExited(MouseEvent evt) {
    }

    public void mouseReleased(MouseEvent evt) {
    }


    /**
     * Both commands do the same lookup: the selected node's label, then its Class from the view's
     * table, then an analyser by class name. They differ only in calling addDetailView or
     * addHeritageView.
     */
    public void actionPerformed(ActionEvent evt) {

        if(evt.getActionCommand().compareTo("SHOW_DAC_VIEW") == 0) {
            JTree tree = ((TreeHeritageView)heritageView).getHeritageTree();
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
            Object nodeObject = node.getUserObject();
            String key = (String)nodeObject ;
            Class keyClass = (Class)(((TreeHeritageView)heritageView).getHastable().get(key));

            ClassifierAnalyser ca = getManager().getInspector().getClassifierAnalyser(keyClass.getName());
            getManager().addDetailView(ca);

        } else if(evt.getActionCommand().compareTo("SHOW_HERITAGE_VIEW") == 0) {
            JTree tree = ((TreeHeritageView)heritageView).getHeritageTree();
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
            Object nodeObject = node.getUserObject();
            String key = (String)nodeObject ;
            Class keyClass = (Class)(((TreeHeritageView)heritageView).getHastable().get(key));

            ClassifierAnalyser ca = getManager().getInspector().getClassifierAnalyser(keyClass.getName());
            getManager().addHeritageView(ca);
        }
    }

}
