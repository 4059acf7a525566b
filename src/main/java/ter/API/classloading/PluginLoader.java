package ter.API.classloading;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URL;
import java.util.Arrays;
import java.util.Hashtable;

import ter.SDK.Plugin;

/**
 * Classe de chargement des Pluggins
 */
public class PluginLoader {
	
	private String rep;
	private String packagename;
	
	public PluginLoader(String rep, String packagename) {
		this.rep = rep;
		this.packagename = packagename;
		
	}
	
	public void setParam(String rep, String packagename) {
		this.rep = rep;
		this.packagename = packagename;
		
	}
	
	/**
	 * 
	 * @return Hashtable contenant les plugins 
	 * @throws FileNotFoundException si rep n'est pas un repertoire
	 */
	public Hashtable loadPlugins() throws FileNotFoundException{
		System.out.println("rep = "  + rep);
		return this.loadClassFromDir(null, rep, packagename);
		
		
	}
	
	
	/**
	 * Charge les classes de premier niveau du repertoire rep
	 * @param rep repertoire contenant les classes
	 * @return Hashtable associant le nom complet de chaque classe a la classe
	 * @throws FileNotFoundException si rep n'est pas un repertoire
	 */
	private Hashtable loadClassFromDir(URL url, String rep, String packagename) throws FileNotFoundException{

		// Each call creates a new loader, but the class cache is static, so classes loaded earlier
		// are returned instead of being read again. rep must end with a separator because the
		// loader appends file names to it directly.
		GeneralClassLoader mcl = new FileClassLoader(rep);
		//pour chaque classes on va retenir la classe ainsi que son nom complet
		Hashtable plugins = new Hashtable();
		
		
		File dir = new File(rep);
		Class maclasse = null;
		
	    if(dir == null || !dir.isDirectory()) {
	        System.err.println("Erreur : " + rep );
	        System.err.println(": il ne s'agit pas d'un repertoire");
	        throw new FileNotFoundException();
	    }
	    
	    
	    
	    String[] list = dir.list();
	    // Sorting makes the load order independent of the directory listing order.
	    Arrays.sort(list);	    
	    
	    
	    // Only top-level .class files are taken. Names containing '$' are nested classes.
	    for(int i=0 ; i<list.length ;i++){
	    	// on recherche les noms des classes (on ne retient pas les classes interieures, nesté...)
	    	if (list[i].indexOf('$') == -1 && list[i].endsWith(".class")) {
	    		
	    		// on elimine l'extension
	    		String nomClasse = list[i].substring(0, list[i].indexOf('.'));
	    		  	    		  		
	    		// The name is cut at its first dot. A file defining a packaged class is still
	    		// stored under the name found in its bytes.
	    		try  {
	    					    			    			
	    			// recherche a l'interieur du CLASSPATH
	    			maclasse = mcl.loadClass(nomClasse);
	    			
	    		} catch(Exception ex) {
	    			System.err.println("le chargement de " + nomClasse + "a echou\u00e9");
	    			System.err.println("à pertir de : " + dir);
	    			ex.printStackTrace();
	    			// A failing class is logged and skipped, so one bad file does not stop the
	    			// others.
	    			continue;
	    		}
	    		
	    			// The key is the defined class's full name, not the file name.
	    			plugins.put(maclasse.getName(), maclasse);			
	 
	    	}
	    }
	    
	    	    
	    return plugins;
	    
	}
	
	private Plugin createInstance(String nomClasse){

		System.out.println("nom de la classe : "+nomClasse);
        Plugin p1=null;
        
        Class c1=null;
        try{
             
             c1 = Class.forName(nomClasse);
             p1=(Plugin) c1.newInstance();
        }catch(Exception ex){
             System.out.println(ex);
        }
 
		// on retourne le symbole pour utiliser la classe
		return p1;
	}
	

}
