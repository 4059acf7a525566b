/*
 * Shows a list of reflected members as a tree inside a scroll pane. The root reads "No result
 * found" for an empty list, and "resultSearch" otherwise. Under it, members are grouped first by
 * declaring class, then by member kind. The hierarchy is built onto the root before the JTree is
 * created, and each leaf holds the Member itself for the custom renderer.
 */
package ter.GUI.search;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.lang.reflect.Member;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.tree.DefaultMutableTreeNode;

import ter.API.ClassifierAnalyser;

public class ResultSearch extends JPanel
{
	/**
	 * Stored as passed in; the tree leaves reference the same Member objects.
	 */
	ArrayList listResultMember;

	private DefaultMutableTreeNode racine;

	private JTree resultTree= new JTree();

	private TreeCellRendererResultSearchView tcrrsv= new TreeCellRendererResultSearchView();

	private JScrollPane jScrollPane;

	private BorderLayout borderLayout1 = new BorderLayout();

	private Border border1;

	public ResultSearch(ArrayList listMember)
	{

		listResultMember = listMember;

		String racineText;

		// A null list is not handled here: isEmpty is called on it directly.
		if(listMember.isEmpty()==true)
		{
			racineText="No result found";	
		}

		else
		{
			racineText="resultSearch";
		}


		racine = new DefaultMutableTreeNode(racineText);



		// Nodes are added to racine directly, without notifying the model, so the hierarchy is
		// built here before the tree is made : the tree then shows its root expanded.
		buildHiearchy(listResultMember);

		resultTree= new JTree(racine);



		resultTree.setCellRenderer(tcrrsv);


		try 
		{
			jbInit();
		} 

		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception 
	{

		jScrollPane= new JScrollPane(resultTree);

		border1 = BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,new Color(103, 101, 98),new Color(148, 145, 140)),BorderFactory.createEmptyBorder(5, 5, 5, 5));

		// The scroll pane has no border of its own; the panel's bevel-plus-padding border frames
		// it instead.
		jScrollPane.setBorder(null);

		jScrollPane.setPreferredSize(new Dimension(400,300));

		this.setLayout(borderLayout1);

		this.setBackground(Color.WHITE);

		this.setBorder(border1);

		this.add(jScrollPane, "Center");

	}

	// groups consecutive members by declaring class, then by member kind
	@SuppressWarnings("unchecked")
	public void buildHiearchy(ArrayList l)
	{
		// A null or empty list adds nothing, leaving only the root. Grouping only joins
		// neighbours: a class or kind node ends as soon as the next member differs. For example,
		// members A.f (field), A.m (method), A.g (field) give one A node with three kind nodes.
		if(!(l==null)&&!(l.isEmpty()))
		{
			// The first class node is made before the loop, so the first member always takes the
			// matching branch.
			String className= ((Member)l.get(0)).getDeclaringClass().getName();

			DefaultMutableTreeNode classCat=new DefaultMutableTreeNode(className);
			DefaultMutableTreeNode currentSubCat=null;
			String subCatName="";


			racine.add(classCat);

			Iterator iter = l.iterator();

			while(iter.hasNext())
			{

				Member item = (Member) iter.next();

				String compare = item.getDeclaringClass().getName();


				if((className.compareTo(compare)==0))
				{

					String shortName = ClassifierAnalyser.shortName(item.getClass().getName());

					// A new kind node starts when there is none yet under this class, or when
					// shortName gives a different name than the previous member's.
					if((currentSubCat==null)||(subCatName.compareTo(shortName)!=0))
					{
						currentSubCat = new DefaultMutableTreeNode(shortName); 

						classCat.add(currentSubCat);

						subCatName=shortName;
					}

					currentSubCat.add(new DefaultMutableTreeNode(item));
				}
				else 
				{


					// A change of declaring class starts a new class node with a fresh kind node.
					// A class seen earlier but not adjacent gets a second node.
					className= compare;

					classCat=new DefaultMutableTreeNode(className);

					racine.add(classCat);

					String shortName = ClassifierAnalyser.shortName(item.getClass().getName());

					currentSubCat = new DefaultMutableTreeNode(shortName); 

					classCat.add(currentSubCat);

					subCatName=shortName;

					currentSubCat.add(new DefaultMutableTreeNode(item));
				}
			}
		}
	}

}
