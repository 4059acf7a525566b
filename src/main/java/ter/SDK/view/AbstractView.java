package ter.SDK.view;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import ter.API.ClassifierAnalyser;

/**
 * An abstract skeleton implementation of the interface <CODE>View</CODE>
 * for building the view managed by a controler.
 */
public abstract class AbstractView implements View
{
    /** The collection of class and method analyzer of the class analyzed.*/
    protected ClassifierAnalyser classifierAnalyser;

    /**
     * Gets the classifier analyser associated to this view.
     */
    public ClassifierAnalyser getClassifierAnalyser()
    {
        return classifierAnalyser;
    }

    /**
     * Associate the element analyzer specified to this view.
     */
    public void setClassifierAnalyser(ClassifierAnalyser ca)
    {
        classifierAnalyser = ca;
    }


	
    /**
     * Creates a view with the specified class containing the
     * class analyzer collection specified.
     */
    public static View create(Class theView, ClassifierAnalyser ca)
    {
        // constant properties to select the constructor with ClassifierAnalyser argument
        
        View res = null;
        // getConstructor finds only a public constructor with exactly this one parameter type.
        Class[] caArgsClass = {ClassifierAnalyser.class};
        Object[] caArgs = {ca};
        try
        {
            Constructor caArgsConstructor = theView.getConstructor(caArgsClass);
            // A class that does not implement View makes this cast throw ClassCastException to the
            // caller.
            res = (View) createObject(caArgsConstructor, caArgs);
        }
        catch (NoSuchMethodException e)
        {
// A missing constructor is logged, then reported below like any other failure.
System.err.println(e);
        }
        // The managers show their error message for an exception, and would fail on a null view.
        if (res == null)
            throw new IllegalArgumentException("Can't create a view of " + theView.getName());
        return res;
    }

    /**
     * Returns null on any construction failure, such as an abstract class or inaccessible
     * constructor.
     */
    private static Object createObject(Constructor constructor, Object[] arguments)
    {
        Object object = null;
        try
        {
            object = constructor.newInstance(arguments);
        }
        catch (InstantiationException e)
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }
        catch (InvocationTargetException e)
        {
            // Prints the exception thrown inside the view constructor rather than its wrapper.
            e.getTargetException().printStackTrace();
        }
        return object;
    }

}
