/*
 * Controls a composition view with six collapsible sections: constructor parameters, constructor
 * exceptions, method parameters, method return types, method exceptions and field types. Each
 * section's open state lives in its own MyBoolean flag, and every flag starts true. A click on a
 * section button flips that flag through applyEvent, which also hides or shows the panel, swaps
 * the button's icon and tooltip, and calls the view's changeSize. Double-clicking a class button
 * opens its heritage view, and hovering a section button paints its border.
 */
package ter.SDK.controler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import ter.API.ClassifierAnalyser;
import ter.GUI.util.CustomButton;
import ter.SDK.manager.Manager;
import ter.SDK.view.MyCompositionView;
import ter.SDK.view.View;

public class MyCompositionControler extends CompositionControler
										implements ActionListener, 
									MouseListener{

	private MyCompositionView view;
		
	/**
	 * There is one mutable flag per section so that applyEvent can flip the controller's state
	 * through the shared object; a plain boolean argument would be copied and the change lost.
	 */
	private MyBoolean isConstructorParameterVisible;
	private MyBoolean isConstructorExceptionVisible;
	private MyBoolean isMethodReturnVisible;
	private MyBoolean isMethodParameterVisible ;
	private MyBoolean isMethodExceptionVisible;
	private MyBoolean isFieldVisible;	
			
	public MyCompositionControler() {
		isConstructorParameterVisible = new MyBoolean(true);
		isConstructorExceptionVisible = new MyBoolean(true);
		isMethodReturnVisible = new MyBoolean(true);
		isMethodParameterVisible = new MyBoolean(true);
		isMethodExceptionVisible =  new MyBoolean(true);
		isFieldVisible = new MyBoolean(true);
	}
	
	/**
	 * The view must be a MyCompositionView or the cast fails here. Because the flags start true,
	 * the first click on any section closes it.
	 */
	public MyCompositionControler(Manager m, View mcv) {
		isConstructorParameterVisible = new MyBoolean(true);
		isConstructorExceptionVisible = new MyBoolean(true);
		isMethodReturnVisible = new MyBoolean(true);
		isMethodParameterVisible = new MyBoolean(true);
		isMethodExceptionVisible =  new MyBoolean(true);
		isFieldVisible = new MyBoolean(true);
		this.compositionView = (MyCompositionView) mcv;
		this.manager = m;
		listenToView();
	}


	public void listenToView() {
		
		// Class buttons get only the mouse listener, used for double clicks; the six section
		// buttons below also get this action listener and the "MyJButton" command, which
		// actionPerformed and the hover handlers both test.
		ArrayList listenedJButtons = ((MyCompositionView)compositionView).getListenedJButton();
		
		for(int i=0; i<listenedJButtons.size(); i++){
			
			((JButton) listenedJButtons.get(i)).addMouseListener(this);
		}

		
		((MyCompositionView)compositionView).getJButtonConstructorException().addMouseListener(this);
		((MyCompositionView)compositionView).getJButtonConstructorException().addActionListener(this);
		((MyCompositionView)compositionView).getJButtonConstructorException().setActionCommand("MyJButton");
		
		
		((MyCompositionView)compositionView).getJButtonConstructorParameter().addMouseListener(this);
		((MyCompositionView)compositionView).getJButtonConstructorParameter().addActionListener(this);
		((MyCompositionView)compositionView).getJButtonConstructorParameter().setActionCommand("MyJButton");
		
		((MyCompositionView)compositionView).getJButtonField().addMouseListener(this);
		((MyCompositionView)compositionView).getJButtonField().addActionListener(this);
		((MyCompositionView)compositionView).getJButtonField().setActionCommand("MyJButton");
		
		((MyCompositionView)compositionView).getJButtonMethodException().addMouseListener(this);
		((MyCompositionView)compositionView).getJButtonMethodException().addActionListener(this);
		((MyCompositionView)compositionView).getJButtonMethodException().setActionCommand("MyJButton");
		
		((MyCompositionView)compositionView).getJButtonMethodsParameter().addMouseListener(this);
		((MyCompositionView)compositionView).getJButtonMethodsParameter().addActionListener(this);
		((MyCompositionView)compositionView).getJButtonMethodsParameter().setActionCommand("MyJButton");

		
		((MyCompositionView)compositionView).getJButtonMethodsReturType().addMouseListener(this);
		((MyCompositionView)compositionView).getJButtonMethodsReturType().addActionListener(this);
		((MyCompositionView)compositionView).getJButtonMethodsReturType().setActionCommand("MyJButton");

	}
	
	public String getName(){
		return this.getClass().getName();
	}

	public boolean isControlable(View v){
		// As in the graph controller, the text after the last dot of the view name must equal
		// "MyCompositionView" exactly.
		String shortViewName = v.getName().substring(v.getName().lastIndexOf(".") + 1,v.getName().length());
		if (shortViewName.compareTo("MyCompositionView") == 0) {
			return true;
		}
		else {
			return false;
		}
	}
	
	public String getDefaultView(){
		return "ter.SDK.view.MyCompositionView";
	}
	
	public void mouseClicked(MouseEvent e){
		// The instanceof check means double clicks on any source that is not a CustomButton are
		// ignored.
		if (e.getClickCount() == 2 && e.getSource() instanceof CustomButton) {
			Class keyClass = ((CustomButton)e.getSource()).getClasse();
			// Primitive types such as int are refused: an information dialog over the top
			// manager's view container reports it, and the method returns before the inspector is
			// asked.
			if(keyClass.isPrimitive()){
				JOptionPane.showMessageDialog(manager.getTopManager().getViewContainer(),
						"Sorry, but "+keyClass+" is a primitive class.",
						"Heritage view information message",JOptionPane.INFORMATION_MESSAGE);
						return;
			}
			ClassifierAnalyser ca = manager.getInspector().getClassifierAnalyser(keyClass.getName());
			try {
				manager.addHeritageView(ca);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	
	
	public void mousePressed(MouseEvent e){
		
	}
	
	public void mouseEntered(MouseEvent e){
		// Only buttons whose command is "MyJButton" get a hover border, which mouseExited removes
		// again. The source is cast to JButton, so every component that carries this listener has
		// to be a button.
		if(((JButton)(e.getSource())).getActionCommand().compareTo("MyJButton")==0){

		((JButton)(e.getSource())).setBorderPainted(true);

		}

	} 
	
	public void mouseExited(MouseEvent e){
		if(((JButton)(e.getSource())).getActionCommand().compareTo("MyJButton")==0){
			((JButton)(e.getSource())).setBorderPainted(false);
		}
	}
	 
	public void mouseReleased(MouseEvent e){
		
	}
	
	 
	/**
	 * Finds the section button by identity and toggles its flag and panel; the return after each
	 * match skips the remaining comparisons.
	 */
	public void actionPerformed(ActionEvent e) {
		MyCompositionView view = (MyCompositionView)compositionView;
		if(e.getActionCommand().compareTo("MyJButton")==0){
			JButton jb = (JButton)e.getSource();
			if(jb == view.getJButtonConstructorParameter()){
				applyEvent(isConstructorParameterVisible,view.getJPanelConstructorParameter(),jb);
				return;
			}
			if(jb == view.getJButtonConstructorException()){
				applyEvent(isConstructorExceptionVisible,view.getJPanelConstructorException(),jb);
				return;
			}
			if(jb == view.getJButtonMethodsParameter()){
				applyEvent(isMethodParameterVisible,view.getJPanelMethodParameter(),jb);
				return;
			}
			if(jb == view.getJButtonMethodsReturType()){
				applyEvent(isMethodReturnVisible,view.getJPanelMethodReturn(),jb);
				return;
			}
			if(jb == view.getJButtonMethodException()){
				applyEvent(isMethodExceptionVisible,view.getJPanelMethodException(),jb);
				return;
			}
			if(jb == view.getJButtonField()){
				applyEvent(isFieldVisible,view.getJPanelTypeField(),jb);
				return;
			}
		}
	}
	
	
	/**
	 * For example, with isFieldVisible true, a click hides the field type panel, sets the flag
	 * false, and sets the getFlecheBas icon with the tooltip "open this panel"; the next click
	 * reverses all three. changeSize runs in both branches, after the visibility change.
	 */
	public void applyEvent(MyBoolean b, JPanel jPanel, JButton jb){
		MyCompositionView view = (MyCompositionView)compositionView;
		if(b.getValue()){
			jPanel.setVisible(false);
			b.setValue(false);
			jb.setIcon(view.getFlecheBas());
			jb.setToolTipText("open this panel");
			view.changeSize();
		}
		else{
			jPanel.setVisible(true);
			b.setValue(true);
			jb.setIcon(view.getFlecheHaut());
			jb.setToolTipText("close this panel");
			view.changeSize();
		}

	}
	class MyBoolean {
		private boolean value;
		
		MyBoolean(boolean value){
			this.value = value;
		}
		
		public void setValue(boolean value){
			this.value = value;
		}
		
		public boolean getValue(){
			return value;
		}
	}
}
