/*
 * Holds the manager shared by controllers and builds a controller class reflectively through its
 * public constructor that takes a Manager and a View. Every failure is printed and turns into a
 * null result rather than a thrown exception.
 */
package ter.SDK.controler;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import ter.SDK.manager.Manager;
import ter.SDK.view.View;

public abstract class AbstractControler implements Controler{

	/**
	 * It is package-private, so subclasses in this package assign it directly in their own
	 * constructors.
	 */
	Manager manager;
	
	public AbstractControler() {
	}
	
	public AbstractControler(Manager m) {
		this.manager = m;
	}
	
	public void setManager(Manager m) {
		this.manager = m;
	}
	
	public Manager getManager() {
		return manager;
	}
		
	
	/**
	 * Only a public (Manager, View) constructor is found; a class lacking one prints the
	 * NoSuchMethodException and yields null.
	 */
	public static Controler create(Class theControler, Manager man, View view) {
		
		
		Controler res = null;
		Class[] viewArgsClass = {Manager.class, View.class};
		Object[] viewArgs = {man, view};    
		
		
		Constructor viewArgsConstructor;

		try {
			viewArgsConstructor = theControler.getConstructor(viewArgsClass);
			res = (Controler) createObject(viewArgsConstructor,viewArgs);
		} catch (NoSuchMethodException e) {
				System.err.println(e);
		} 
		
		
		return res;
		
	}
	
	private static Object createObject(Constructor constructor,Object[] arguments) {

        Object object = null;

        try {
        	object = constructor.newInstance(arguments);
            return object;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            // Prints the exception thrown inside the constructor itself rather than the reflective
            // wrapper.
            e.getTargetException().printStackTrace();
        }
        return object;
    }
}
