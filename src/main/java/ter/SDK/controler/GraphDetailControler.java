/*
 * Controls a graph detail view: it toggles member panels from the view's checkboxes, opens a
 * heritage view when a class button is double-clicked, and offers a popup menu to save the
 * inspected classifier or rebuild its field panels. The constructor stores the view and manager,
 * builds the popup, then wires the listeners; every handler casts detailView to GraphDetailView.
 * Action events are told apart by their action command, "CheckBox" or "MenuItem", and menu items
 * are further told apart by their label text.
 */
package ter.SDK.controler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import ter.API.ClassifierAnalyser;
import ter.GUI.util.CustomButton;
import ter.SDK.manager.Manager;
import ter.SDK.view.DetailView;
import ter.SDK.view.GraphDetailView;
import ter.SDK.view.View;
import ter.XML.SaveFileXML;

public class GraphDetailControler extends DetailControler implements ActionListener, MouseListener {

	private JPopupMenu jPopupMenu;
	
	boolean bool=false;
	
	/**
	 * This is the destination for "Save as ..."; whatever it holds when that item fires is passed
	 * to SaveFileXML.save.
	 */
	public File file;
	
	public GraphDetailControler() {}
	
	/**
	 * The DetailView cast fails here with a ClassCastException for other view types, before any
	 * listener is attached.
	 */
	public GraphDetailControler(Manager m, View gdv) {
		this.detailView = (DetailView) gdv;
		this.manager = m;
		createJPopupMenu();
		listenToView();
	}
	
	public String getName() {
		return this.getClass().getName();
	}
	
	/**
	 * All ten checkboxes report the same "CheckBox" command to this controller, so changeView must
	 * tell them apart by identity; the class buttons get only a mouse listener, used for double
	 * clicks.
	 */
	public void listenToView() {
		
		//Add the popup menu listener
		MouseListener popupListener = new PopupListener();
		((GraphDetailView)detailView).getCenterPanel().addMouseListener(popupListener);
		
		
		//The checkbox listener
		((GraphDetailView)detailView).getJCheckBoxStaticMethods().addActionListener(this);
		((GraphDetailView)detailView).getJCheckBoxStaticMethods().setActionCommand("CheckBox");
		((GraphDetailView)detailView).getJCheckBoxAbstractMethod().addActionListener(this);
		((GraphDetailView)detailView).getJCheckBoxAbstractMethod().setActionCommand("CheckBox");
		((GraphDetailView)detailView).getJCheckBoxGetterMethods().addActionListener(this);
		((GraphDetailView)detailView).getJCheckBoxGetterMethods().setActionCommand("CheckBox");
		((GraphDetailView)detailView).getJCheckBoxSetterMethods().addActionListener(this);
		((GraphDetailView)detailView).getJCheckBoxSetterMethods().setActionCommand("CheckBox");
		((GraphDetailView)detailView).getJCheckBoxRedefinedMethods().addActionListener(this);
		((GraphDetailView)detailView).getJCheckBoxRedefinedMethods().setActionCommand("CheckBox");
		((GraphDetailView)detailView).getJCheckBoxInternalClasses().addActionListener(this);
		((GraphDetailView)detailView).getJCheckBoxInternalClasses().setActionCommand("CheckBox");
		((GraphDetailView)detailView).getJCheckBoxFields().addActionListener(this);
		((GraphDetailView)detailView).getJCheckBoxFields().setActionCommand("CheckBox");
		((GraphDetailView)detailView).getJCheckBoxStaticFields().addActionListener(this);
		((GraphDetailView)detailView).getJCheckBoxStaticFields().setActionCommand("CheckBox");
		((GraphDetailView)detailView).getJCheckBoxConstructors().addActionListener(this);
		((GraphDetailView)detailView).getJCheckBoxConstructors().setActionCommand("CheckBox");
		((GraphDetailView)detailView).getJCheckBoxMethods().addActionListener(this);
		((GraphDetailView)detailView).getJCheckBoxMethods().setActionCommand("CheckBox");

		
		// Only buttons already in the view's list are covered here; buttons the view appends later
		// are wired by the refresh branch of actionPerformed.
		ArrayList listenedJButtons = ((GraphDetailView)detailView).getListenedJButtons();
		
		for(int i=0;i<listenedJButtons.size();i++){
			((JButton) listenedJButtons.get(i)).addMouseListener(this);
		}
		
	}
	
	/**
	 * Both items share the "MenuItem" command, so actionPerformed picks the action by label text;
	 * a label changed without the matching comparison there makes the item do nothing.
	 */
	public void createJPopupMenu() {
		
		jPopupMenu= new JPopupMenu("Options");
		
		//The Save Button
		JMenuItem menuItem = new JMenuItem("Save as ...");
		menuItem.setIcon(new ImageIcon(GraphDetailControler.class.getResource("/imgs/save.gif")));
		menuItem.addActionListener(this);
		menuItem.setActionCommand("MenuItem");
		jPopupMenu.add(menuItem);
		
		//The refresh button
		menuItem = new JMenuItem("Refresh view");
		menuItem.setIcon(new ImageIcon(GraphDetailControler.class.getResource("/imgs/refresh.gif")));
		menuItem.setActionCommand("MenuItem");
		menuItem.addActionListener(this);
		jPopupMenu.add(menuItem);
		
	}
	
	public boolean isControlable(View v) {
		// Keeps the text after the last dot of the view name, so "ter.SDK.view.GraphDetailView"
		// becomes "GraphDetailView"; a name with no dot is kept whole because lastIndexOf returns
		// -1. The match is exact and case-sensitive.
		String shortViewName = v.getName().substring(v.getName().lastIndexOf(".") + 1,v.getName().length());
		if (shortViewName.compareTo("GraphDetailView") == 0) {
			return true;
		}
		else {
			return false;
		}
	}
	
	public String getDefaultView() {
		return "ter.SDK.view.GraphDetailView";
	}
	
	
	
	/**
	 * Only double clicks act; the source is cast to CustomButton to read its class, whose analyser
	 * is fetched from the manager's inspector by fully qualified name. Any failure while opening
	 * the heritage view is printed, not rethrown.
	 */
	public void mouseClicked(MouseEvent e) {
		if (e.getClickCount() == 2) {
			Class keyClass = ((CustomButton)e.getSource()).getClasse();
			ClassifierAnalyser ca = manager.getInspector().getClassifierAnalyser(keyClass.getName());
			try {
				manager.addHeritageView(ca);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	
	
	public void mousePressed(MouseEvent e) {}
	
	public void mouseEntered(MouseEvent e){}
	
	 public void mouseExited(MouseEvent e){}
	 
	 public void mouseReleased(MouseEvent e){}

	
	
	/**
	 * Commands other than "MenuItem" and "CheckBox" match neither branch and are ignored.
	 */
	public void actionPerformed(ActionEvent e) {
	
		if(e.getActionCommand().compareTo("MenuItem") == 0){
			
			JMenuItem source = (JMenuItem) (e.getSource());
			
			if(source.getText().compareTo("Save as ...") == 0){
				
				SaveFileXML.save(file, detailView.getClassifierAnalyser());
			}
			
			// Refresh loads the analyser's fields into the view, clears both field panels and
			// rebuilds them, then listens to the class buttons the rebuild added, which the view
			// appends to its list.
			if(source.getText().compareTo("Refresh view") == 0){
				
				((GraphDetailView)detailView).setField(detailView.getClassifierAnalyser().getField());
				
				((GraphDetailView)detailView).getJPanelFields().removeAll();
				((GraphDetailView)detailView).getJPanelStaticFields().removeAll();
				ArrayList listenedJButtons = ((GraphDetailView)detailView).getListenedJButtons();
				// Records the list size before the rebuild so that only the buttons it appends get
				// a listener; with 5 old buttons and 3 new ones, indices 5 to 7 are wired, and the
				// old five do not get a second listener, which would make one double click open
				// two heritage views.
				int first = listenedJButtons.size();
				((GraphDetailView)detailView).initializeJPanelFields();
				for(int i=first;i<listenedJButtons.size();i++){
					((JButton) listenedJButtons.get(i)).addMouseListener(this);
				}
			}
			
		}
		else if ((e.getActionCommand().compareTo("CheckBox")== 0)){
			JCheckBox js=(JCheckBox)e.getSource();
			changeView(js);
		}
	
	}
	
	/**
	 * Compares the source by identity against each of the ten checkboxes and sets the matching
	 * panel's visibility to the box's selected state; a checkbox that matches none changes
	 * nothing.
	 */
	public void changeView(JCheckBox jcb){
		
			if(jcb==((GraphDetailView)detailView).getJCheckBoxFields()){
				if(jcb.isSelected()){
					((GraphDetailView)detailView).getJPanelFields().setVisible(true);
					}
			else{
				((GraphDetailView)detailView).getJPanelFields().setVisible(false);}
			}
			else if(jcb==((GraphDetailView)detailView).getJCheckBoxConstructors()){
				if(jcb.isSelected()){
					((GraphDetailView)detailView).getJPanelConstructors().setVisible(true); 
			}
			else{
				((GraphDetailView)detailView).getJPanelConstructors().setVisible(false);
			}
			}
			else if(jcb==((GraphDetailView)detailView).getJCheckBoxMethods()){
				if(jcb.isSelected()){
					((GraphDetailView)detailView).getJPanelMethods().setVisible(true); 
			}
			else{
				((GraphDetailView)detailView).getJPanelMethods().setVisible(false);
			}
			}
			else if(jcb==((GraphDetailView)detailView).getJCheckBoxStaticFields()){
				if(jcb.isSelected()){
					((GraphDetailView)detailView).getJPanelStaticFields().setVisible(true); 
			}
			else{
				((GraphDetailView)detailView).getJPanelStaticFields().setVisible(false);
			}
			}
			else if(jcb==((GraphDetailView)detailView).getJCheckBoxInternalClasses()){
				if(jcb.isSelected()){
					((GraphDetailView)detailView).getJPanelInternalClasses().setVisible(true); 
			}
			else{
				((GraphDetailView)detailView).getJPanelInternalClasses().setVisible(false);
			}
			}
			else if(jcb==((GraphDetailView)detailView).getJCheckBoxStaticMethods()){
				if(jcb.isSelected()){
					((GraphDetailView)detailView).getJPanelStaticMethods().setVisible(true); 
			}
			else{
				((GraphDetailView)detailView).getJPanelStaticMethods().setVisible(false);
			}
			}
			else if(jcb==((GraphDetailView)detailView).getJCheckBoxAbstractMethod()){
				if(jcb.isSelected()){
					((GraphDetailView)detailView).getJPanelAbstractMethod().setVisible(true); 
			}
			else{
				((GraphDetailView)detailView).getJPanelAbstractMethod().setVisible(false);
			}
			}
			else if(jcb==((GraphDetailView)detailView).getJCheckBoxGetterMethods()){
				if(jcb.isSelected()){
					((GraphDetailView)detailView).getJPanelGetterMethod().setVisible(true); 
			}
			else{
				((GraphDetailView)detailView).getJPanelGetterMethod().setVisible(false);
			}
			}
			else if(jcb==((GraphDetailView)detailView).getJCheckBoxSetterMethods()){
				if(jcb.isSelected()){
					((GraphDetailView)detailView).getJPanelSetterMethods().setVisible(true); 
			}
			else{
				((GraphDetailView)detailView).getJPanelSetterMethods().setVisible(false);
			}
			}
			else if(jcb==((GraphDetailView)detailView).getJCheckBoxRedefinedMethods()){
			
				if(jcb.isSelected()){
					((GraphDetailView)detailView).getJPanelRedefinedMethods().setVisible(true); 
			}
			else{
				((GraphDetailView)detailView).getJPanelRedefinedMethods().setVisible(false);
			}
			}			
	}
	  
	/**
	 * Checks for the menu on both press and release because platforms differ on which of the two
	 * is the popup trigger; the press also requests focus for the clicked component.
	 */
	class PopupListener extends MouseAdapter {
		public void mousePressed(MouseEvent e) {
			e.getComponent().requestFocus();
			maybeShowPopup(e);
		} 	
	
		public void mouseReleased(MouseEvent e) {
			maybeShowPopup(e);
			} 
			
			
		private void maybeShowPopup(MouseEvent e) {
			if (e.isPopupTrigger()) {
				jPopupMenu.show(e.getComponent(),e.getX(),e.getY());
			}
		}
		
	
	}
	
}
