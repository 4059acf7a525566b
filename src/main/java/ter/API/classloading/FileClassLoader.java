package ter.API.classloading;

import java.io.File;
import java.io.FileInputStream;

/**
 * Chargement de classes a partir d'un repertoire donne contenu dans classPath.
 */

public class FileClassLoader extends GeneralClassLoader {

    /**
     * Repertoire a partir duquel charger les classes
     */
    private String classPath;
    
    /**
     * 	Constructeur
     * @param classPath repertoire a partir du quel charger les classes
     */
    public FileClassLoader(String classPath) {
        this.classPath = classPath;
    }

    
   /**
    * Checks the shared cache, then the system class path. It returns null instead of throwing when
    * both miss, so callers can go on to try other names.
    */
   private Class loadFromClassName(String name)
   {
	   // nom complet de classe, avec l'empaquetage
	   Class result = null;

	   // on regarde si la classe n'est pas deja present dans la table des classes charge
	        result = (Class) classes.get(name);
         
	        // si la classe a ete trouvé jusqu'a present, on l'envoie sortir de la fonction
	        if (result != null) 
	        {
	            monitor(">> returning cached result.");
	            return result;
	        }
	       
	        try 
	        {
	        	//cherche la classe donnee dans le systeme et classPath
	            result = super.findSystemClass(name);
	            //on envoie un signal pour indique que la classe a ete charger
	            monitor(">> returning system class (in CLASSPATH).");
	            return result;
	        } 
	        catch (ClassNotFoundException e) 
	        {
	        	// on indique que la classe cherche n'est pas systenebue
	            monitor(">> Not a system class.");
	        }
		   
		   return result;
   }
   
    
    /**
     * A custom version of loadClass which loads a class from the given classPath.  If the class
     *  is not found, a ClassNotFoundException is thrown. 
     * @param className Nom de la classe a charger
     * @param resolveIt Parametre booleen indiquant si la classe doit etre resolu
     * @return la classe demande
     * @throws ClassNotFoundException si la classe demandee ne peut pas etre chargee
     */
    public synchronized Class loadClass(String className, boolean resolveIt) throws ClassNotFoundException {
        Class result = null;
       
        byte[] classBytes;
        monitor(">> GeneralClassLoader.loadClass(" + className + ", " + resolveIt + ")");
        
        // A name that contains the path separator or ends in .class is treated as a file path.
        // Anything else is treated as a class name.
        if ((className.indexOf(File.separatorChar) >= 0)
                || (className.endsWith(".class"))) 
        {
        	int i = 0;
        	String realClassName;
        	
        	/* on essaie chaque decoupage possible du chemin en prefixe et nom de classe */
        	while((realClassName = guessClassName(className, i)) != null)
        	{
        		// Attempt i splits the path at the (i+1)-th separator from the end. guessClassName
        		// also replaces classPath with the matching prefix. The loop ends when no
        		// separators are left.
        		i++;
        		
        		/* essaie de savoir la classe n'existe pas le cache */ 
        		
                result = loadFromClassName(realClassName);

        		if(result != null)
        		{
        			/* la classe a ete touvee */
        			return result;
        		}
        		
        		/* on essaie de charger le contenu d'un .class */
        		classBytes = loadClassBytes(realClassName);
        		
        		// A missing file means the split was wrong, so the next, longer package guess is
        		// tried.
        		if(classBytes == null)
        		{
        			/* on essaie de trouvée la bonne taille du nom de la classe */
        			continue;
        		}
	        
	            	try 
	            	{
	            		/* we try to create the class */
	            		result = defineClass(null, classBytes, 0, classBytes.length);
	            	} 
	            	catch (Throwable t) { 
	            		// A failure to define the class moves on to the next split instead of
	            		// aborting the load.
	            		monitor("### FAILED ==> RETRYING ###");
	            		/* un autre probleme (corruption du fichier probleme techniqie */
	            		continue;
	         		}
	            	
	            	if(result == null)
	            	{
	            		/* the class was not created, formating problems */
	            		continue;
	            	}
	            		
	            	
	                // Resets classPath to the root of the class's package, so later lookups
	                // through this loader start from that root.
	                prepareResolve(className, result.getName());
	                if (resolveIt) 
	                {
	                    resolveClass(result);
	                }
	                
	                //on lit le resultat dans le cache
	                Class tmp;
	                // The cache is static and shared by every loader. An entry already stored
	                // under this name wins, so all loaders return the same Class object.
	                if((tmp = loadFromClassName(result.getName())) != null)
	                {
	                	result = tmp;
	                }
	                else
	                {
	                	classes.put(result.getName(), result);
		                monitor(">> caching result : " + result.getName());
	                }
	                
	                
	                return result;
	            
        	}
        }
        else
        {
        	/* nom simple, peut etre immediatement charge */
        	
        	String realClassName = className;
        	
        	/* on essaie de savoir si la classe n'est pas deja en cache */
        	
        	result = loadFromClassName(className);
        	
        	if(result == null)
        	{
        		/* la classe n'est pas dans la liste dans la liste des classes speciales
        		 * on essaie dans le classPath s\'il y a quelque chose donc
        		 */
        		classBytes = loadClassBytes(realClassName);
        		// Unlike the path branch, a plain name that has no file fails at once, with no
        		// retries.
        		if(classBytes == null)
        		{
        			throw new ClassNotFoundException();
        		}
        		try
        		{
        			result = defineClass(null, classBytes, 0, classBytes.length);
        		}
            	catch(Throwable t) 
            	{
            		// A define failure leaves result null, and the final ClassNotFoundException
            		// reports it.
            		result = null;
            	}
            }
        	
        	/* on essaie de resoudre la classe */
        	
        	if(result != null)
        	{
        		if (resolveIt) 
        		{
        			resolveClass(result);
        		}
        		
        		classes.put(result.getName(), result);
        		
        		monitor(">> caching result : " + result.getName());
        	}
        }
        
        if(result == null)
        {
              throw new ClassNotFoundException("could not load the specified class : " 
        				+ className);
        }
        
        return result;
        
    }

    
    /**
     * Read a filename into an array of bytes.
     * @param className Nom de la classe a charger
     * @return un tableau d'octets correspondant a la classe demandee
     */ 
    protected byte[] loadClassBytes(String className) {
    	monitor(className);
       // Dots become path separators, so a.b.C maps to classPath + a/b/C.class on Unix-like
       // systems. classPath must end with a separator because the two are joined without one.
       setClassNameReplacementChar(File.separatorChar);
       className = formatClassName(className);

       monitor(">> from file: " + classPath + className);
       
       String fileName = classPath + className;
       // Any exception here yields null, which callers treat as not found.
       try 
       {
           FileInputStream inStream = new FileInputStream(fileName);
           byte[] result = new byte[inStream.available()];
           inStream.read(result);
           inStream.close();
           return result;
       }
       catch (Exception e) 
       {
            return null;
       }
    }
    
    public void setFilePrefix(String filePrefix) {
    	classPath = filePrefix;
    }
    
    /**
     * Example with '/' and name "dir/pkg/A.class": i=0 gives prefix "dir/pkg/" and "A", and i=1
     * gives "dir/" and "pkg.A". i=2 returns null because there is no third separator. "A.class"
     * gives "" and "A" at i=0, then null.
     */
    public String guessClassName(String name, int i) 
    {
    	int indexRes = name.length();
    	
    	/* the prefix is everything before the last separator */
    	
    	for(int cur = 0;  cur <= i ; cur++)
    	{
    	
			indexRes = name.lastIndexOf(File.separatorChar, indexRes - 1);
			
			// A bare file name has no separator: it gets one try, at i=0, with an empty prefix.
			if(indexRes < 0 && cur > 0)
			{
				return null;
			}
    	}

		setFilePrefix(name.substring(0, indexRes + 1));
		monitor(">>> prefix set to : " + classPath);
		
		String res = name.substring(indexRes + 1);
		res = res.replace(File.separatorChar, '.');
		
		if(res.endsWith(".class"))
		{
			res = res.substring(0, res.length() - 6);
		}
		
		monitor(">>> guessed class name : " + res);
		
		return res;
    }
    
    /**
     * Removes the package directories from the file's directory. Example: "dir/pkg/A.class" with
     * class "pkg.A" gives "dir/pkg/" minus the four characters of "pkg.", which is "dir/", and a
     * class of no package gives "dir/" itself. classPath is left unchanged when the package name is
     * longer than the directory or the name has no separator.
     */
    protected void prepareResolve(String name, String className)
    {
    	String tmpFilePrefix;

    	char sep = File.separatorChar;
    	int lastSlashIndex = name.lastIndexOf(sep);
    	if(lastSlashIndex < 0)
    	{
    		monitor("### erreur chaine innatendue");
    		return ;
    	}
    	
    	tmpFilePrefix = name.substring(0, lastSlashIndex + 1);
    	
    	String pkgName;
    	
    	int lastDotIndex;
    	if((lastDotIndex = className.lastIndexOf('.')) > 0)
    	{
    		pkgName = className.substring(0, lastDotIndex + 1);
    	}
    	else
    	{
    		pkgName = "";
    	}
    	
    	String append = className.substring(lastDotIndex + 1);
    	
    	if(pkgName.length() > tmpFilePrefix.length())
    	{
    		return ;
    	}
    	
    	classPath = tmpFilePrefix.substring (
    					0, tmpFilePrefix.length() - pkgName.length()
    			);
    	setClassNameReplacementChar(sep);
    	
      	 monitor("-->" + classPath);
         monitor("-->" + tmpFilePrefix);
         monitor("--> " + className);
         monitor("--> " + pkgName);
         monitor("--> " + append);
    }

}
