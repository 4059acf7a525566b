/*
 * Static lookup table from a member kind plus reflection modifiers to an icon. The static block
 * loads each gif under /imgs/ once and stores it under the key kind | modifiers. The public
 * getters rebuild the same key, so a caller can pass the result of getModifiers() unchanged.
 */
package ter.GUI.util;

import java.lang.reflect.Modifier;
import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class IconBank {

	/**
	 * Kind flags sit at 0x10000 and above, clear of the bits kept by MODIFIER_MASK, so or-ing a
	 * kind with modifiers never mixes the two.
	 */
	public static int	FIELD			= 0x010000;
	public static int	METHOD			= 0x020000;
	public static int	CONSTRUCTOR		= 0x040000;
	public static int	CLASSIFIER		= 0x100000;

	/**
	 * These are the java.lang.reflect.Modifier bits, so a Modifier bit set can be passed as is.
	 * PACKAGE is 0, meaning no access bit.
	 */
	private static int	STATIC			= Modifier.STATIC;
	private static int	PACKAGE			= 0x00;
	private static int	PRIVATE			= Modifier.PRIVATE;
	private static int	PROTECTED		= Modifier.PROTECTED;
	private static int	INTERFACE		= Modifier.INTERFACE;
	private static int	PUBLIC			= Modifier.PUBLIC;

	private static int	TYPE_MASK		= FIELD | METHOD | CONSTRUCTOR | CLASSIFIER;
	/**
	 * Only the access, static and interface bits count; final, abstract, synchronized and the rest
	 * are dropped, so a public final method maps to the plain public method icon.
	 */
	private static int	MODIFIER_MASK	= STATIC | PRIVATE | PROTECTED | PUBLIC | INTERFACE;

	// Bank des icones, hashtable cle Integer -> instance de Icon
	private static Hashtable	allIcons		= new Hashtable();
	private static String		imgRep			= "/imgs/";

	/**
	 * Has no body. Calling any static method initializes the class, so a call here runs the static
	 * block and loads all icons up front instead of on the first lookup.
	 */
	public static void load() {
	}

	static {

		setIcon(FIELD, PRIVATE, imgRep + "variablePrivate.gif");
		setIcon(FIELD, PROTECTED, imgRep + "variableProtected.gif");
		setIcon(FIELD, PACKAGE, imgRep + "variablePackage.gif");
		setIcon(FIELD, PUBLIC, imgRep + "variablePublic.gif");

		setIcon(FIELD, PRIVATE | STATIC, imgRep + "variableStPrivate.gif");
		setIcon(FIELD, PROTECTED | STATIC, imgRep + "variableStProtected.gif");
		setIcon(FIELD, PACKAGE | STATIC, imgRep + "variableStPackage.gif");
		setIcon(FIELD, PUBLIC | STATIC, imgRep + "variableStPublic.gif");

		setIcon(METHOD, PRIVATE, imgRep + "methodPrivate.gif");
		setIcon(METHOD, PROTECTED, imgRep + "methodProtected.gif");
		setIcon(METHOD, PACKAGE, imgRep + "methodPackage.gif");
		setIcon(METHOD, PUBLIC, imgRep + "methodPublic.gif");

		setIcon(METHOD, PRIVATE | STATIC, imgRep + "methodStPrivate.gif");
		setIcon(METHOD, PROTECTED | STATIC, imgRep + "methodStProtected.gif");
		setIcon(METHOD, PACKAGE | STATIC, imgRep + "methodStPackage.gif");
		setIcon(METHOD, PUBLIC | STATIC, imgRep + "methodStPublic.gif");

		setIcon(CONSTRUCTOR, PRIVATE, imgRep + "constructorPrivate.gif");
		setIcon(CONSTRUCTOR, PROTECTED, imgRep + "constructorProtected.gif");
		setIcon(CONSTRUCTOR, PACKAGE, imgRep + "constructorPackage.gif");
		setIcon(CONSTRUCTOR, PUBLIC, imgRep + "constructorPublic.gif");

		setIcon(CLASSIFIER, 0, imgRep + "class.gif");
		setIcon(CLASSIFIER, INTERFACE, imgRep + "interface.gif");

	}

	private static Icon getIcon(int type, int modifier) {
		type &= TYPE_MASK;
		modifier &= MODIFIER_MASK;
		// Example: a public static method gives 0x020000 | 0x0001 | 0x0008 = 0x020009. A
		// combination never registered, such as a static constructor or public together with
		// private, has no entry, and Hashtable.get returns null.
		return (Icon) allIcons.get(new Integer(type | modifier));
	}

	private static void setIcon(int type, int modifier, String rpath) {
		type &= TYPE_MASK;
		modifier &= MODIFIER_MASK;

		Icon res = new ImageIcon(IconBank.class.getResource(rpath));
		allIcons.put(new Integer(type | modifier), res);
	}

	public static Icon getClassIcon() {
		return getIcon(CLASSIFIER, 0);
	}

	public static Icon getInterfaceIcon() {
		return getIcon(CLASSIFIER, INTERFACE);
	}

	// seul le modifier INTERFACE est pris en compte pour les classes
	public static Icon getClassifierIcon(int modifier) {
		return getIcon(CLASSIFIER, modifier & INTERFACE);
	}

	public static Icon getMethodIcon(int modifier) {
		return getIcon(METHOD, modifier);
	}

	public static Icon getFieldIcon(int modifier) {
		return getIcon(FIELD, modifier);
	}

	public static Icon getConstructorIcon(int modifier) {
		return getIcon(CONSTRUCTOR, modifier);
	}

}
