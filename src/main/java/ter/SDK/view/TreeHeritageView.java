package ter.SDK.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.tree.DefaultMutableTreeNode;

import ter.API.ClassifierAnalyser;
import ter.GUI.util.TreeCellRendererHeritageView;

/**
 * Vue presentant sous forme d'arbre l'heritage de la classe (ou interface) analysee.
 **/

public class TreeHeritageView extends HeritageView
{

    /** Classe (ou interface) analysee */
    protected ClassifierAnalyser classifierAnalyser;

    protected JPanel globalPanel = new JPanel();

    protected JTree heritageTree;

    protected TreeCellRendererHeritageView cellRenderer;

    /** Permet de garder en memoire quel case est lier a quel class */
    protected Hashtable hashtable ;

    public TreeHeritageView()
    {}

    public TreeHeritageView(ClassifierAnalyser ca)
    {
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        classifierAnalyser = ca;
        hashtable = new Hashtable();

        jLabelClassifierNameValue.setText(classifierAnalyser.getClassAnalysed().getName());
        updateView();
        jScrollPane = new JScrollPane(centerPanel);
        jScrollPane.setBorder(null);
        globalPanel.add(jScrollPane, BorderLayout.CENTER);
        globalPanel.add( jPanelStatut, BorderLayout.SOUTH );
    }

    public String getName()
    { return this.getClass().getName();}

    /** Retourne le container correspondant a cette vue */
    public Container getViewContainer()
    { return globalPanel;}

    public JTree getHeritageTree()
    {
        return heritageTree;
    }

    public Hashtable getHastable()
    {
        return hashtable;
    }


    public void updateView() {
        constructTree();
        cellRenderer = new TreeCellRendererHeritageView(hashtable);
        heritageTree.setCellRenderer(cellRenderer);
        heritageTree.putClientProperty("JTree.lineStyle","Angled");
        centerPanel.add(heritageTree, BorderLayout.CENTER);
    }


       public void constructTree(){
        String racineText = "";
        DefaultMutableTreeNode racine = null;

        if(!classifierAnalyser.getClassAnalysed().isInterface()){
            racineText = "hide/show";
            racine = new DefaultMutableTreeNode(racineText);
            constructClassTree(racine);
        }
        else if(classifierAnalyser.getClassAnalysed().isInterface()){
            racineText = "interface " + classifierAnalyser.getClassAnalysed().getName();
            racine = new DefaultMutableTreeNode(racineText);
            DefaultMutableTreeNode interfaceNode = constructInterfaceTree();
           racine.add(interfaceNode);
        }
        // Construction d'un arbre a partir d'un noeud racine.
        heritageTree = new JTree(racine);
    }


    /** Cree le noeud comprenant les informations sur les interfaces implementees
      * Appelle d'une methode utilitaire de l'objet ClassifierAnalyser
     */
    public DefaultMutableTreeNode getClassInterfaceNode(ClassifierAnalyser currentCA){

     ClassifierAnalyser[] classInterface = currentCA.getInterfacesClassifier();
     DefaultMutableTreeNode firstNode = null;
     DefaultMutableTreeNode secondNode = null;
     String key = "";
     Class keyClass = null;
     if(classInterface != null && classInterface.length >= 1){
          firstNode = new DefaultMutableTreeNode("Interfaces implemented");
          for(int i = 0; i < classInterface.length; ++i){
            key = classInterface[i].getClassAnalysed().getName();
            keyClass = classInterface[i].getClassAnalysed();
            secondNode = new DefaultMutableTreeNode(key);
            firstNode.add(secondNode);
            hashtable.put(key,keyClass);
          }
          return firstNode;
     }
     firstNode = new DefaultMutableTreeNode("No interfaces implemented");
     return firstNode;
    }


    /** Cree le noeud comprenant les informations sur les classes extended
      */
    public void constructClassTree(DefaultMutableTreeNode racine){
        ArrayList superClass = classifierAnalyser.getHeritageClassifier();
        DefaultMutableTreeNode classNode = null;
        String key = "";
        Class keyClass = null;
        // Si classAnalyser n'est ni interface ni object.
        if(superClass != null && superClass.size() >= 1){
            for(int i = superClass.size() - 1; i >= 0;--i){
               ClassifierAnalyser currentCA = (ClassifierAnalyser)superClass.get(i);
               key = currentCA.getClassAnalysed().getName();
               keyClass = currentCA.getClassAnalysed();
               classNode = new DefaultMutableTreeNode(key);
               classNode.add(getClassInterfaceNode(currentCA));
               hashtable.put(key,keyClass);
               racine.add(classNode);
            }
            return;
        }
        classNode = new DefaultMutableTreeNode("No class extended");
        racine.add(classNode);
    }

    /** Cree le noeud comprenant les informations sur les interfaces "extendees"
     */
    public DefaultMutableTreeNode constructInterfaceTree(){
        ClassifierAnalyser[] superInterface = classifierAnalyser.getAllSuperInterfacesClassifier();
        String key = classifierAnalyser.getClassAnalysed().getName();
        Class keyClass = classifierAnalyser.getClassAnalysed();
        DefaultMutableTreeNode firstNode = new DefaultMutableTreeNode(key);
        DefaultMutableTreeNode secondNode = null;
        DefaultMutableTreeNode thirdNode = null;
        hashtable.put(key,keyClass);
        if(superInterface != null && superInterface.length >= 1){
             secondNode = new DefaultMutableTreeNode("Interfaces extended");
            for(int i = 0; i < superInterface.length; ++i){
              key = superInterface[i].getClassAnalysed().getName();
              keyClass = superInterface[i].getClassAnalysed();
              hashtable.put(key,keyClass);
              thirdNode = new DefaultMutableTreeNode(key);
              secondNode.add(thirdNode);
            }
        }
        else{
            secondNode = new DefaultMutableTreeNode("No interfaces extended");
        }
        firstNode.add(secondNode);
        return firstNode;
    }

  protected Border border2;

  // JPanel global contenant l'ensemble des composants
  // de la fenetre
  protected BorderLayout borderLayout1 = new BorderLayout();

  // JPanel central ou seront contenues les boites de textes
  protected JPanel jPanelTree = new JPanel();
  // JPanel du bas contenant les informations sur la classe generale et l'etat du projet
  protected JPanel jPanelStatut = new JPanel();

  protected FlowLayout flowLayout1 = new FlowLayout();
  //JScrollPane -> panel central susceptible de s'agrandir loin d'etre negligeable
  protected JPanel centerPanel = new JPanel();
  protected JScrollPane jScrollPane;
  protected BorderLayout borderLayout3 = new BorderLayout();
  protected BorderLayout borderLayout4 = new BorderLayout();

  protected FlowLayout flowLayout2 = new FlowLayout();
  protected JLabel jLabelClassifierNameValue = new JLabel();

  private void jbInit() throws Exception {
    border2 = BorderFactory.createCompoundBorder(
    BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,new Color(124, 124, 124),new Color(178, 178, 178)),
                                                        BorderFactory.createEmptyBorder(5, 5, 5, 5));
    globalPanel.setLayout(borderLayout1);
    centerPanel.setBackground(Color.white);
    centerPanel.setBorder(border2);
    centerPanel.setLayout(borderLayout4);
    jPanelTree.setBackground(Color.white);
    jPanelTree.setBorder(border2);
    jPanelTree.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.RIGHT);
    jPanelStatut.setLayout(flowLayout2);
    jLabelClassifierNameValue.setBorder(null);
    jLabelClassifierNameValue.setText("");
    flowLayout2.setHgap(2);
    flowLayout2.setVgap(0);
    jPanelStatut.setBorder(BorderFactory.createLoweredBevelBorder());
        centerPanel.add(jPanelTree, BorderLayout.CENTER);
    jPanelStatut.add(jLabelClassifierNameValue, null);
  }
}
