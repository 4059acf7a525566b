/*
 * Maps words to style names, which are added, looked up by word, and replaced only for words
 * already present.
 */
package ter.util;

import java.util.Hashtable;

public class DictionnaryWordStyle {

 private Hashtable dictionnary= new Hashtable();
 
 public void addEntrie(String word, String styleName) {
	 dictionnary.put(word, styleName);
 }
 
 public String getStyleForThisWord(String aWord){
	 // Null when the word was never added.
	 String res=(String)dictionnary.get(aWord);
	 return res;
 }
 
 public void SetStyleForThisWord(String aWord, String c) {
	 // Unknown words are ignored, so no entry is added.
	 if(dictionnary.containsKey(aWord)){
		 dictionnary.remove(aWord);
		 dictionnary.put(aWord, c);
	 }
 }
 
}
