package ter.util;

public class Tree {

	//The category of grammar stored in the node
private String value=null;
	//the reference to the left child
private Tree leftChild=null;
	//refrence to the right child
private Tree rightChild=null;


	/**
	 * 
	 * @return the category of grammar stored in the node
	 * @throws Exception
	 */
	 public String getValue() throws Exception{
		if(!is_empty()){
			return value;
		}
		else{
			throw new Exception("This tree is empty : can not return the root value.");
		}
	}

	public void setValue(String value) {
		this.value = value;
	}

	
	/**
	 * 
	 * @return true if the tree is empty, false otherwise
	 */
	public  boolean is_empty(){
	
			// A node with no value but a child is not empty, so getValue returns null for it.
			if(value==null && leftChild==null && rightChild==null){
				return true;
			}
			else{
				return false;
			}

	}
	
		
	public boolean is_leaf(){
		if(value!=null && leftChild==null && rightChild==null){
			return true;
		}
		else{
			return false;
		}
	}
	
	/**
	 * 
	 * @return the left child of this tree
	 */
	//the accessor 
	public Tree getLeftChild() {
		return leftChild;
	}
	
	public Tree getRightChild(){
		return rightChild;
	}
	
	/**
	 * set the left child of this tree
	 * @param tree the tree that would be the new left child of this
	 */
	public void setLeftChild(Tree tree) {
		leftChild=tree;
	}
	/**
	 * set the right child of this tree
	 * @param tree the tree that would be the new right child
	 */
	public void setRightChild(Tree tree) {
		rightChild=tree;
	}
	
	/*---------------------------------------------metier---------------------------------------*/
	

	/**
	 * do the span course of the tree t 
	 * @param t the tree on which we want to do the course
	 * @return a string which is the span course of tree t
	 */
	 public static String leftCourse(Tree t){
		 String left="";
		 String right="";
		try{
			if(t.is_empty()){
				return "";
			}
			if(t.is_leaf()){
				return t.getValue();
			}
			if(t.getLeftChild()!=null){
			 left=leftCourse(t.getLeftChild());
			}
			if(t.getRightChild()!=null){
				right=leftCourse(t.getRightChild());
			}
			// In-order: left subtree, this value, right subtree, joined with no separator; root S
			// with leaves NP and VP gives "NPSVP". A null value here is appended as "null".
			return left+t.getValue()+right;
		}
		catch(Exception e){
			// Any failure, including a null t, prints a message and yields "" for this subtree
			// only; the parent still concatenates its other parts.
			System.err.println("Error during the course occur aborting");
			System.out.println(e.getMessage());
			return "";
			
		}
		
	}

	
	public String toString(){
	if(this.is_empty()){
		return "I'am an empty tree";
	}
	if(this.is_leaf()){
		return "I'am a leaf and may value is : "+this.value;
	}
	return "I'am a tree and may value is : "+this.value;
	}
	 
}
