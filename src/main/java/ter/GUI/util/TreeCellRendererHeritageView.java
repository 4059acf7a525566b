/*
 * Renders each heritage-tree node with one reused, opaque JLabel: yellow background when selected,
 * white otherwise, and the node's String user object as text. The icon is chosen from the node's
 * place in the tree and from the name-to-Class table passed in. Class and interface icons come
 * from IconBank, the rest from gif files under /imgs/.
 */
package ter.GUI.util;

import java.awt.Color;
import java.awt.Component;
import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

/**
 * TreeCellRendererHeritageView
 * 
 * Renderer pour les cellules d'arbres.
 */

public class TreeCellRendererHeritageView implements TreeCellRenderer {
	
	/**
	 * Maps node names to their Class. A name with no entry gets a non-class icon.
	 */
	private Hashtable 	hashtable;
    private JLabel 		renderer;
	// les feuilles de l'arbre
    private ImageIcon nointerface;
	private Icon interfacenode;
    // la racine de l'arbre
    private ImageIcon racine;
    private ImageIcon showinterfaces;

    
    // les noeuds de l'arbre
	private Icon classnode;
    private ImageIcon arrowsup;
    private ImageIcon arrowsdown;
    
    
    
    public TreeCellRendererHeritageView(Hashtable hashtable) {
        super();

        // les feuilles de l'arbre
        nointerface= new ImageIcon(TreeCellRendererHeritageView.class.getResource("/imgs/nointerface.gif"));
        interfacenode= IconBank.getInterfaceIcon();

        // la racine de l'arbre
        racine=new ImageIcon(TreeCellRendererHeritageView.class.getResource("/imgs/racine.gif"));
        showinterfaces=new ImageIcon(TreeCellRendererHeritageView.class.getResource("/imgs/showinterfaces.gif"));
     
        // les noeuds de l'arbre
        classnode= IconBank.getClassIcon();
        arrowsup=new ImageIcon(TreeCellRendererHeritageView.class.getResource("/imgs/arrowsright.gif"));
        arrowsdown=new ImageIcon(TreeCellRendererHeritageView.class.getResource("/imgs/arrowsdown.gif"));
        
        this.hashtable = hashtable;
        // JTree paints one cell at a time from the returned component, so a single label is
        // refilled on every call.
        renderer = new JLabel();
        renderer.setOpaque(true);

        



    }
    
    public Component getTreeCellRendererComponent(
                        JTree tree,
                        Object value,
                        boolean selected,
                        boolean expanded,
                        boolean leaf,
                        int row,
                        boolean hasFocus) {
  
      Color bg = null;
      if (selected)
         bg = Color.YELLOW;
         
     else
         bg = Color.WHITE;

     renderer.setBackground(bg);     
     // Each node must be a DefaultMutableTreeNode holding a String; otherwise these casts throw
     // ClassCastException.
     String valueName = (String)((DefaultMutableTreeNode) value).getUserObject();
     Class valueClass = (Class)hashtable.get(valueName);   
     
     
     
     // A leaf with a table entry always shows the interface icon, whether or not its Class is an
     // interface. A leaf without an entry shows nointerface.
     if (leaf) {
         	if(hashtable.get(valueName)==null) {
         		renderer.setIcon(nointerface);
         	}
         	else {
         		renderer.setIcon(interfacenode);
         	}
     }
     else {
         	// The node named "hide/show" gets the racine icon. Other inner nodes missing from the
         	// table show arrowsdown when expanded, and arrowsup, loaded from arrowsright.gif, when
         	// collapsed.
         	if(valueName.compareTo("hide/show")==0) {
         		renderer.setIcon(racine);
         	}
         	else if(hashtable.get(valueName)==null){
         		if (expanded) {
         			renderer.setIcon(arrowsdown);
         		}else{
         			
         			renderer.setIcon(arrowsup);
              	}
         	}
         	else {
         		//classe ou interface
         		if (valueClass.isInterface()) {
         			renderer.setIcon(interfacenode);
         		}else{
         		    renderer.setIcon(classnode);
         		   	}
         	}
     }
     renderer.setText(valueName);
           
    return renderer;
     
       }
    
}
