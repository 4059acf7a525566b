/*
 * Holds the class being inspected and a cache of ClassifierAnalyser objects, one per class name,
 * which analysers use to reach their superclasses and interfaces. Both constructors build the main
 * analyser and register it. Because that analyser's construction already asks this inspector for
 * its superclass analysers, those are cached before the main one. Lookups by name load missing
 * classes through the main class loader, while lookups by Class create the analyser directly. The
 * Hashtable gives lookup by name, the ArrayList keeps insertion order, and adding, removing and
 * the lookups update both.
 */
package ter.API;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import ter.API.classloading.FileClassLoader;
import ter.API.classloading.GeneralClassLoader;

public class Inspector {

	private String classifierName;

	private Class classInspected;

	private ClassifierAnalyser mainClassifierAnalyser;

	private GeneralClassLoader mcl;

  /**
   * This loader resolves class names in lookups by name and array element types in
   * formatParametre.
   */
  private ClassLoader mainClassifierClassLoader;

	// contient l'ensemble des ClassifierAnalyser crees
	private ArrayList advancedAnalysers = new ArrayList();

	// contient l'ensemble des ClassifierAnalyser crees , avec ses noms comme cle.
	private Hashtable classifierAnalysers = new Hashtable();


	//------------------------------------------------------------------
  public Inspector(Class theclass) {

    try {
      mainClassifierClassLoader = theclass.getClassLoader();
      // A class loaded by the bootstrap loader reports null, so the system loader is used instead.
      if (mainClassifierClassLoader==null) {
        mainClassifierClassLoader = ClassLoader.getSystemClassLoader();
      }


      this.classifierName = theclass.getName();
      this.classInspected = theclass;

      // The loader must be set before this call, because the analyser's constructor resolves array
      // element types through getMainClassLoader.
      this.mainClassifierAnalyser = new ClassifierAnalyser(this.classInspected, this);

      this.classifierAnalysers.put(this.classifierName, mainClassifierAnalyser);
      this.advancedAnalysers.add(mainClassifierAnalyser);

    } catch (Throwable t) {
      // Any failure during analysis, errors included, is rethrown as NoClassDefFoundError carrying
      // only the original message.
      throw new NoClassDefFoundError(t.getMessage());
    }
	}

	//------------------------------------------------------------------
  public Inspector(String thename) {

    GeneralClassLoader mcl = new FileClassLoader("");
    mainClassifierClassLoader = mcl;
    classifierName=thename;

    try {
      // If loading fails, the constructor returns with classInspected and mainClassifierAnalyser
      // still null.
      classInspected = mcl.loadClass(thename);
    } catch (ClassNotFoundException ex1) {
    	System.err.println("Class not found !");
    	return;
    }

    this.mainClassifierAnalyser = new ClassifierAnalyser(this.classInspected, this);

    // Keyed by the class name that getClassifierAnalyser looks up, even when a path was given.
    classifierAnalysers.put(classInspected.getName(), mainClassifierAnalyser);
		advancedAnalysers.add(mainClassifierAnalyser);

  }



  //------------------------------------------------------------------
  public ClassLoader getMainClassLoader() {
    return mainClassifierClassLoader;
  }

	//------------------------------------------------------------------
  public void addClassifierAnalyser( ClassifierAnalyser ca ) {

    this.advancedAnalysers.add(ca);
    // The map is keyed by class name, so adding a second analyser for the same class replaces the
    // map entry while the list keeps both.
    this.classifierAnalysers.put(ca.getClassAnalysed().getName(), ca);
  }


	//------------------------------------------------------------------
  public void removeClassifierAnalyser( ClassifierAnalyser ca ) {
    this.classifierAnalysers.remove(ca.getClassAnalysed().getName());
    this.advancedAnalysers.remove(ca);
  }

	//------------------------------------------------------------------
  public ArrayList getAdvancedAnalysers(){
    return this.advancedAnalysers;
  }


	//------------------------------------------------------------------
	// retourne le ClassifierAnalyser correspondant a  className.
	// Si le ClassifierAnalyser est deja dans la liste, on le retourne.
	// Sinon, on le cree, l'ajoute a  la liste, puis le retourne.
	//------------------------------------------------------------------
  public ClassifierAnalyser getClassifierAnalyser( String className ){
    // par défaut, ce nom est le nom de la classe
		ClassifierAnalyser res = (ClassifierAnalyser)classifierAnalysers.get(className);
		if (res!=null) return res;

		//sinon on la charge a l'aide du mainclassifierclasslaoder et on cree le classifieranalyser.
		Class theClass;
		try{
		  // A failed load returns null instead of throwing, so callers get null for names the main
		  // loader cannot resolve.
		  theClass=mainClassifierClassLoader.loadClass(className);
		} catch (Exception e) {
			System.err.println("Class " + className + " not loaded !");
			return null;
		}

		res = new ClassifierAnalyser( theClass, this );
		// The new analyser is stored under the loaded class's name, which is the key a later
		// lookup with the same name finds.
		classifierAnalysers.put( theClass.getName(), res );
		advancedAnalysers.add(res);

		return res;

  }

	//------------------------------------------------------------------
  public ClassifierAnalyser getClassifierAnalyser( Class theClass ){
		// No class loading happens here: the given Class is analysed as is, even if the main
		// loader would resolve that name to a different class.
		ClassifierAnalyser res = (ClassifierAnalyser)classifierAnalysers.get(theClass.getName());
		if (res!=null) return res;

		//sinon on cree le classifieranalyser
		res = new ClassifierAnalyser( theClass, this );
		classifierAnalysers.put( theClass.getName(), res );
		advancedAnalysers.add(res);

		return res;

  }

  //------------------------------------------------------------------
  public ClassifierAnalyser getMainClassifier() {
    return mainClassifierAnalyser;
  }


	//------------------------------------------------------------------
  // iterator sur tous les classiferanalyser crees
  //------------------------------------------------------------------
  public Iterator getClassifierAnalyserIterator() {
    // Iterates over the map's values, in an order Hashtable does not define. getAdvancedAnalysers
    // gives insertion order instead.
    return this.classifierAnalysers.values().iterator();
  }

	//------------------------------------------------------------------
  public String getClassifierName() {
    return classifierName;
  }

	//------------------------------------------------------------------
  public Class getClassInspected() {
    return classInspected;
  }

	//------------------------------------------------------------------
  public Hashtable getClassifierAnalysers() {
    // Returns the map itself, so changes made through it do not update the parallel list.
    return classifierAnalysers;
  }

}
