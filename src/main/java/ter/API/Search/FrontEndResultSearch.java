/*
 * Renders a list of reflected members as a Swing panel: a large title line followed by one label
 * per member, with an icon chosen by whether it is a Method or a Field. The main constructor
 * builds everything in one pass, while the no-argument constructor shows only a fixed placeholder
 * message.
 */
package ter.API.Search;

import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import ter.GUI.util.VerticalFlowLayout;

public class FrontEndResultSearch extends JPanel {

	private VerticalFlowLayout verticalFlowLayout = new VerticalFlowLayout();
	private JLabel jl_title;

	/**
	 *  create the front-end a search result
	 * @param searchResultList
	 */
	public FrontEndResultSearch(ArrayList searchResultList, String needed) throws SearchException{
		// A null list is rejected before any layout or label is set up.
		if(searchResultList == null)
			throw new SearchException(SearchException.INTERNAL_ERROR_NULL_POINTER);
		this.setLayout(verticalFlowLayout);
		this.setBackground(Color.BLUE);
		jl_title = new JLabel();
		if(!searchResultList.isEmpty()){
			// The title is added before the entries so the vertical layout shows it first.
			putTitle("Search result for "+needed);
			Iterator iter = searchResultList.iterator();
			while (iter.hasNext()){
				// Every element must be a Member, as BasicsSearch supplies; anything else fails
				// with ClassCastException.
				Member item = (Member) iter.next();
				this.addEntries(item.toString(),item);
			}
		}else{
			putTitle("No result found for "+needed);
		}
	}

	public FrontEndResultSearch(){
	    // This panel keeps JPanel's default layout, since verticalFlowLayout is only applied by
	    // the other constructor.
	    this.setBackground(Color.RED);
	    jl_title = new JLabel();
	    jl_title.setFont(new Font("Dialog", Font.PLAIN, 24));
	    jl_title.setText("No Result search, cause no search ");
	    this.add(jl_title);
	}

	private void putTitle(String titleString){
		jl_title.setFont(new Font("Dialog", Font.PLAIN, 24));
		jl_title.setText(titleString);
		this.add(jl_title);
	}

	private void putSection(String section){
		JLabel jl_section = new JLabel("\t"+section);
		jl_section.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 14));
		this.add(jl_section);
	}

	private void addEntries(String resultEntries,Member item){
		String sep  = File.separator;
		JLabel jl_entries = new JLabel("\t\t"+resultEntries);
		jl_entries.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 14));
		if(item instanceof Method){
			URL url = FrontEndResultSearch.class.getResource("/imgs/method.gif");
			jl_entries.setIcon(new ImageIcon (url));
		}
		if(item instanceof Field){
			URL url = FrontEndResultSearch.class.getResource("/imgs/variable.gif");
			jl_entries.setIcon(new ImageIcon (url));
		}
		this.add(jl_entries);
	}
}
