/*
 * Renders each node of the search-result tree with one reused opaque label whose background, icon
 * and text are set on every call. Leaf nodes other than the root that carry a reflected Member get
 * a constructor, method or field icon. The icon is chosen from the parent node's text and the
 * member's modifiers, and the member's toString becomes the text. Root and inner nodes are cast to
 * String and get a root, no-result or class icon.
 */
package ter.GUI.search;

import java.awt.Color;
import java.awt.Component;
import java.lang.reflect.Member;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

import ter.GUI.util.IconBank;

/**
 * Classe charger de mettre en place l'affichage des icones dans l'arborescence
 * des résultats de recherche.
 *
 */
public class TreeCellRendererResultSearchView implements TreeCellRenderer {

        /** le JLabel contenant les composants à afficher */
      private JLabel renderer = new JLabel();

      /**
       * Opaque so that the per-cell background colour is actually painted.
       */
      public TreeCellRendererResultSearchView() {
        renderer.setOpaque(true);
      }

      public Component getTreeCellRendererComponent(
                                                    JTree tree,
                                                    Object value,
                                                    boolean selected,
                                                    boolean expanded,
                                                    boolean leaf,
                                                    int row,
                                                    boolean hasFocus
      ) {
        // mise en place d'un fond blanc si il n'est pas sélectionné.
        Color background = (selected) ? Color.YELLOW : Color.WHITE;
        renderer.setBackground(background);
        // Every node passed in must be a DefaultMutableTreeNode, or this cast fails.
        DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode) value;

        // on va faire le teste pour savoir si il s'agit d'un member ou bien d'un tag
        if ((leaf && (!dmtn.isRoot()))) {
            if (!(dmtn.getUserObject() instanceof String)) {
                Member valueMember = (Member) dmtn.getUserObject();
                // The trimmed text of the parent node decides the category. For example, a member
                // under a node reading "Method" gets IconBank.getMethodIcon of its modifier bits.
                if ((dmtn.getParent().toString().trim().compareTo("Constructor")) == 0) {
                    this.renderer.setIcon(
                        IconBank.getConstructorIcon(valueMember.getModifiers())
                    );
                }
                else if ((dmtn.getParent().toString().trim().compareTo("Method")) == 0){
                    this.renderer.setIcon(
                        IconBank.getMethodIcon(valueMember.getModifiers())
                    );
                }
                else if ((dmtn.getParent().toString().trim().compareTo("Field")) == 0){
                    this.renderer.setIcon(
                        IconBank.getFieldIcon(valueMember.getModifiers())
                    );
                }
                this.renderer.setText(valueMember.toString());
            }
        }
        // il s'agit d'une chaine
        else {
            // "resultSearch" gets the root icon and "No result found" the close icon; any other
            // text gets the class-node icon.
            String valueName = (String) dmtn.getUserObject();
            if (valueName.compareTo("resultSearch") == 0) {
                this.renderer.setIcon(new ImageIcon(ter.GUI.util.TreeCellRendererHeritageView.class.getResource("/imgs/racine.gif")));
                this.renderer.setText(valueName);
            }
            else if (valueName.compareTo("No result found") == 0) {
                this.renderer.setIcon(new ImageIcon(ter.GUI.util.TreeCellRendererHeritageView.class.getResource("/imgs/fermer.gif")));
                this.renderer.setText(valueName);
            }
            else {
                this.renderer.setIcon(new ImageIcon(ter.GUI.util.TreeCellRendererHeritageView.class.getResource("/imgs/classnode.gif")));
                this.renderer.setText(valueName);
            }
        }
        // The same label instance is returned for every cell.
        return renderer;
      }

}
