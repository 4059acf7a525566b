package ter.API.classloading;

import java.io.IOException;
import java.security.SecureClassLoader;
import java.util.Hashtable;

/**
 * Base for loaders that read class bytes from their own source. Subclasses supply loadClassBytes
 * and setFilePrefix.
 */
public abstract class GeneralClassLoader extends SecureClassLoader {
	
    // on veut que les classes et objets deja charge soit a la fois
    // sur toutes les instances de la classe GeneralClassLoader

    // to store the loaded class names
    // stocke les noms des classes chargees
    protected static Hashtable classes = new Hashtable();
    /**
     * 0 keeps dots in the file name. Any other char replaces each dot.
     */
    private char classNameReplacementChar = 0;

    // overridden methods.
    
    /**
     * Appelle la methode classLoader pour résoudre la classe
     * @param name nom de la classe del a charger
     * @return une classe avec le nom name
     */
    public Class loadClass(String name) throws ClassNotFoundException {
        // The one-argument form always resolves the class.
        return loadClass(name, true);
   }
    
    // To actually load the class                                         
    // Pour pouvoir charger la classe désignée
    /* (non-Javadoc)
     * @see java.lang.ClassLoader#loadClass(java.lang.String, boolean)
     */
    public synchronized Class loadClass(String name, boolean resolveIt)  throws ClassNotFoundException {
      
        Class result;
       
        byte[] classBytes;
        monitor(">> MultiClassLoader.loadClass(" + name + ", " + resolveIt + ")");

        // on essaie d'abord si une classe s'appelle comme cela
        result = (Class) classes.get(name);
        // Lookup order is shared cache, then system class path, then custom bytes. A cached or
        // system class therefore shadows a same-named custom file.
        if (result != null) 
        {
            monitor(">> returning cached result.");
            return result;
        }

        
        // on verifie si la classe existe dans les resource systemes
        try 
        {
            // System classes are returned without being stored in the cache.
            result = super.findSystemClass(name);
            monitor(">> returning system class (in CLASSPATH).");
            return result;
        }
        catch (ClassNotFoundException e) 
        {
            monitor(">> Not a system class.");

            // on essaie de charger la classe
            classBytes = loadClassBytes(name);
 
        
            if (classBytes == null)
            {
                monitor(">> could not load Class Bytes");
            	throw new ClassNotFoundException(e.getMessage());
            }

        
            // on define la classe depuis chaque fichier disponible
            result = defineClass(null, classBytes, 0, classBytes.length);
        
            if (result == null)
            	{
            	monitor(">> could not define Class");
            	throw new ClassFormatError("File is in an unknow format");
            	}
        
            // on le resoud si besoin et on met le resultat dans le cache
        
            if (resolveIt) 
            {
                resolveClass(result);
            }

            // The cache key is the name read from the bytes, which can differ from the requested
            // name.
            classes.put(result.getName(), result);
            monitor(">> caching result : " + result.getName());
        
            return result;
        }
    }

    // utilities function  

    /** 
     * This optional call allows a class name such as "COM.test.Hello"
     * to be changed to "COM_test_Hello", which is useful for storing
     * classes from different packages in the same retrival directory.
     * In the above example the char would be '_'.
     * @param replacement remplacement du caractere separateur de packages (le point)
     */
    public void setClassNameReplacementChar(char replacement) {
    	classNameReplacementChar = replacement;
    }

    /**
     * To load a raw byte array for the given class name.  Returns null 
     * if the class could not be loaded.  Subclasses should override
     * this method to retrieve the class bytes such as from a network 
     * or database.
     * @param classname Nom de la classe a charger
     * @return un tableau d'octets correspondant a la classe demandee
     */
    protected abstract byte[] loadClassBytes(String classname);
    
    public abstract void setFilePrefix(String file) throws IOException;
    
    /**
     * Example: "pkg.A.class" becomes "pkg/A.class" with '/' and stays "pkg.A.class" with 0. The
     * trailing .class is stripped first so it is not doubled.
     */
    protected String formatClassName(String cname) {
    	
    	if(cname.endsWith(".class"))
    	{
    		cname = cname.substring(0, cname.length() - 6);
    	}
    	
    	String res;
        if (classNameReplacementChar == 0) 
        {
            // pas de remplacement
            res = cname;
        } 
        else 
        {
            // remplace le point avec le nouveau caractere
            res = cname.replace('.', classNameReplacementChar);
        }
        
        /* adds the .class extension */
        res += ".class";

        return res;
    }
    
    /** 
     * Fourre tout pour ajouter des informations supllementaires
     * @param text phrase a afficher
     */
    protected void monitor(String text) {
        if (monitorOn) 
        {
            print(text);
        }
    }
    
    protected static void print(String text)
    {
    	System.out.println(text);
    }
    
    /**
     * Switch simple de sortie de verification : active les informations si true
     */
    protected boolean monitorOn = false;
    protected boolean sourceMonitorOn = false;
}
