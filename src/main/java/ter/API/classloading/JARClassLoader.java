package ter.API.classloading;

import java.io.IOException;

/**
 * This is a simple version of a classloader that loads classes from
 * a jar file on th disk.
 *
 */
public class JARClassLoader extends GeneralClassLoader
{
	private JarResources jarResources;
	
	public JARClassLoader(String jarName) throws IOException
	{
		super(); 
		jarResources = new JarResources(jarName);
	}
	
	
	/**
	 * Load a class denoted by classname, from its jar entity.
	 * @param classname classname to load (file or simple)
	 * @return the associated resources in raw form
	 */
	protected byte[] loadClassBytes(String classname)
	{
		// Entry names come from formatClassName, so with no replacement char, a.b.C is looked up
		// as the entry "a.b.C.class".
		classname = formatClassName(classname);
		monitor("Loading ressource from JAR : " + classname);
		return jarResources.getResource(classname);
	}


	/* (non-Javadoc)
	 * @see ter.API.classloading.GeneralClassLoader#setFilePrefix(java.lang.String)
	 */
	public void setFilePrefix(String name) throws IOException {
		// Switches the loader to another jar. Classes already in the shared cache are still
		// returned first.
		jarResources = new JarResources(name);
	}

}
