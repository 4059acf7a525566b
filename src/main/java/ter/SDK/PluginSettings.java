/*
 * Stores plugin classes in a Hashtable keyed by Integer type code; the int overloads box the key,
 * so both forms reach the same entry.
 */
package ter.SDK;

import java.util.Hashtable;

public class PluginSettings extends Hashtable{
	
	public void put(int type, Class c) {
		super.put(new Integer(type), c);
	}
	
	public void put(Integer type, Class c) {
		super.put(type, c);
	}
	
	public Class get(int type) {
		return (Class) super.get(new Integer(type));
	}
	
	public Class get(Integer type) {
		return (Class) super.get(type);
	}
}
