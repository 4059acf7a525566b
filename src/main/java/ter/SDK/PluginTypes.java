/*
 * Defines integer codes for plugin kinds and classifies a type by range: views below 15,
 * controllers from 16 to 30, and managers by exact match on 32 or 33. A static table gives display
 * names for the four view codes and the four controller codes only.
 */
package ter.SDK;

import java.util.Hashtable;

public final class PluginTypes {

	public final static int HERITAGE_VIEW = 0;
	public final static int DETAIL_VIEW = 1;
	public final static int COMPOSITION_VIEW = 2;
	public final static int SEARCH_VIEW = 3;
	
	public final static int HERITAGE_CONTROLER = 16;
	public final static int DETAIL_CONTROLER = 17;
	public final static int COMPOSITION_CONTROLER = 18;
	public final static int SEARCH_CONTROLER = 19;
	
	
	public final static int CONTROLER_MANAGER_LIMIT = 31;
	public final static int MANAGER = 32;
	public final static int TOP_MANAGER = 33;
	
	private final static Hashtable typeNames = new Hashtable();
	
	static {
		typeNames.put(new Integer(HERITAGE_VIEW), "Heritage View");
		typeNames.put(new Integer(DETAIL_VIEW), "Detail View");
		typeNames.put(new Integer(COMPOSITION_VIEW), "Composition View");
		typeNames.put(new Integer(SEARCH_VIEW), "Search View");
		
		typeNames.put(new Integer(HERITAGE_CONTROLER), "Heritage Controler");
		typeNames.put(new Integer(DETAIL_CONTROLER), "Detail Controler");
		typeNames.put(new Integer(COMPOSITION_CONTROLER), "Composition Controler");
		typeNames.put(new Integer(SEARCH_CONTROLER), "Search Controler");
	}
	
	/**
	 * This is the lower bound for controllers and the exclusive upper bound for views, so type 15
	 * itself is neither a view nor a controller.
	 */
	private final static int CONTROLER_VIEW_LIMIT = 15;
	
	/**
	 * Both limits are exclusive, so DETAIL_CONTROLER 17 gives true while 15 and
	 * CONTROLER_MANAGER_LIMIT 31 give false.
	 */
	public static boolean isControler(Plugin p) {
		if (p.getType() > CONTROLER_VIEW_LIMIT &&
			p.getType() < CONTROLER_MANAGER_LIMIT) {
			return true;
		}
		else {
			return false;
		}
	}
	
	public static boolean isControler(int type) {
		if (type > CONTROLER_VIEW_LIMIT &&
				type < CONTROLER_MANAGER_LIMIT) {
				return true;
			}
			else {
				return false;
			}
	}
	
	/**
	 * Any code under 15 counts, negatives included, so SEARCH_VIEW 3 is a view but 15 is not.
	 */
	public static boolean isView(Plugin p) {
		if (p.getType() < CONTROLER_VIEW_LIMIT) {
			return true;
		}
		else {
			return false;
		}
	}
	
	public static boolean isView(int type) {
		if (type < CONTROLER_VIEW_LIMIT) {
			return true;
		}
		else {
			return false;
		}
	}
	
	public static boolean isManager(Plugin p) {
		if (p.getType() == MANAGER) {
			return true;
		}
		else {
			return false;
		}
	}
	
	public static boolean isTopManager(Plugin p) {
		if (p.getType() == TOP_MANAGER) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Codes missing from the table throw NullPointerException instead of returning null; MANAGER
	 * 32 and TOP_MANAGER 33 have no name, so getName(32) throws.
	 */
	public static String getName(int type) {
		String res = (String) typeNames.get(new Integer(type));
		if (res == null) {
			throw new NullPointerException();
		}
		return res;
	}
}
