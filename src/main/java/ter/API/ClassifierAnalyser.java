/*
 * Reflects over one class or interface and keeps wrappers for its declared constructors, fields
 * and methods, plus derived views: its superclass chain, every superinterface of an interface, and
 * its numbered anonymous inner classes. The constructor builds all of this once, first the member
 * wrappers and then, depending on isInterface, either the superinterface walk or the two
 * superclass walks. Analysers of other classes are fetched from the shared Inspector, which caches
 * one analyser per class name, so building one analyser can build and register the analysers of
 * its whole superclass chain. The remaining methods format names and collect distinct types from
 * the stored wrappers.
 */
package ter.API;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class ClassifierAnalyser {

  private Inspector inspector;
  private Class classAnalysed;
  private Package classPackage;
  private int classModifiers;
  private Class [] internalClasses = null;
  private ConstructorAnalyser [] constructor = null;
  private FieldAnalyser [] field = null;
  private MethodAnalyser [] method = null;
  /**
   * Holds the analyser of the class itself, followed by those of each superclass up to
   * java.lang.Object. For an interface the constructor leaves it empty.
   */
  private ArrayList heritageClassifier = new ArrayList();
  /**
   * Holds every interface reachable through extends, each stored once as a Class object. Only an
   * interface fills it, so it stays empty for a class.
   */
  private ArrayList allSuperInterfaces = new ArrayList();
  /**
   * Holds the classes named Outer$1, Outer$2 and so on that the class's own loader could load.
   */
  private ArrayList anonymousInternalClasses = new ArrayList();
  /**
   * Holds the same chain as heritageClassifier, but as Class objects, starting with the class
   * itself.
   */
  private ArrayList heritageClasses = new ArrayList();

  //------------------------------------------------------------------
  public ClassifierAnalyser(Class classAnalysed, Inspector inspector) {
    this.classAnalysed=classAnalysed;
    this.inspector=inspector;

    this.classPackage = classAnalysed.getPackage();

    this.classModifiers = classAnalysed.getModifiers();

    this.internalClasses = classAnalysed.getDeclaredClasses();

    // The member wrappers are built before the hierarchy walks. Each wrapper calls
    // formatParametre, which reaches the class loader through the inspector set above.
    this.initialiseConstructor();

    this.initialiseField();

    this.initialiseMethod();

    // An interface has no superclass, so only its superinterfaces are gathered. For a class the
    // superinterface list stays empty.
    if (this.classAnalysed.isInterface()) {
      this.initialiseAllSuperInterfaces(this.classAnalysed);
    } else {
      this.initialiseHeritageClasses();
      this.initialiseHeritageClassifier();
    }

    this.initialiseAnonymousInternalClasses();
  }

  //------------------------------------------------------------------
  public Class getClassAnalysed() {
    return classAnalysed;
  }

  //------------------------------------------------------------------
  public ConstructorAnalyser [] getConstructor() {
    return constructor;
  }

  //------------------------------------------------------------------
  private void initialiseConstructor() {
    // The wrappers array is sized to the reflected array, so index i of both refers to the same
    // constructor. Inherited constructors are not included.
    Constructor [] cons = this.classAnalysed.getDeclaredConstructors();
    this.constructor = new ConstructorAnalyser [cons.length];

    for (int i=0;i<cons.length;i++)
      this.constructor[i] = new ConstructorAnalyser(cons[i], this);

  }

  //------------------------------------------------------------------
  public FieldAnalyser [] getField() {
    return field;
  }

  //------------------------------------------------------------------
  public void initialiseField() {
    // Each FieldAnalyser of a static field reads that field's value as soon as it is built.
    Field [] fieldTmp = classAnalysed.getDeclaredFields();
    this.field = new FieldAnalyser [fieldTmp.length];

    for (int i=0;i<fieldTmp.length;i++)
      this.field[i] = new FieldAnalyser(fieldTmp[i], this);

  }

  //------------------------------------------------------------------
  public MethodAnalyser [] getMethod() {
    return method;
  }

  //------------------------------------------------------------------
  private void initialiseMethod() {
    Method [] methodTmp = classAnalysed.getDeclaredMethods();
    this.method = new MethodAnalyser [methodTmp.length];

    for (int i=0;i<methodTmp.length;i++)
      this.method[i] = new MethodAnalyser(methodTmp[i], this);

  }


  //------------------------------------------------------------------
  public void initialiseHeritageClassifier() {
    // The list is replaced by a fresh one that starts with this analyser, so calling the method
    // again does not duplicate entries.
    this.heritageClassifier = new ArrayList();
    this.heritageClassifier.add(this);

    if (!classAnalysed.isInterface()){
      Class currentClass = classAnalysed;
      Class currentParentClass = null;
      // Walks getSuperclass until it returns null. For B extends A, the lookup for A finds no
      // cached analyser, so A's constructor runs and itself asks for java.lang.Object, which is
      // created and cached. Back here the lookup for Object then hits the cache, and the list ends
      // as [B, A, Object].
      while((currentParentClass=currentClass.getSuperclass()) != null) {
        ClassifierAnalyser classAn = inspector.getClassifierAnalyser(currentParentClass);
        this.heritageClassifier.add(classAn);
        currentClass = currentParentClass;
      }
    }
  }

  //------------------------------------------------------------------
  public void initialiseHeritageClasses() {
    // Unlike initialiseHeritageClassifier, this appends to the existing list, so a second call
    // adds the chain again.
    this.heritageClasses.add(this.classAnalysed);

    if (!classAnalysed.isInterface()){
      Class currentClass = classAnalysed;
      Class currentParentClass = null;
      while((currentParentClass=currentClass.getSuperclass()) != null) {
        this.heritageClasses.add(currentParentClass);
        currentClass = currentParentClass;
      }
    }
  }

  //------------------------------------------------------------------
  public ArrayList getHeritageClassifier (){
    return this.heritageClassifier;
  }

  //------------------------------------------------------------------
  public int getClassModifiers() {
    return classModifiers;
  }

  //------------------------------------------------------------------
  public Package getClassPackage() {
    return classPackage;
  }

  //------------------------------------------------------------------
  // Permet de transformer les differents types de parametres d'une methode,
  // d'un constructeur ou d'un element de donnes en un objet TypeClass
  //------------------------------------------------------------------
  public TypeClass formatParametre(Class c) {
    String s = c.getName();

    if (s.charAt(0)=='[') {
      int dimension=0;

      while(s.charAt(dimension)=='[')
	dimension++;

      // An element code with no case here falls out of the switch and yields null. A failed load
      // in the 'L' case keeps the element class that c itself holds.
      switch(s.charAt(dimension))
	{
	case 'B' : return createTypeClass(dimension,byte.class);
	case 'C' : return createTypeClass(dimension,char.class);
	case 'D' : return createTypeClass(dimension,double.class);
	case 'F' : return createTypeClass(dimension,float.class);
	case 'I' : return createTypeClass(dimension,int.class);
	case 'J' : return createTypeClass(dimension,long.class);
	case 'L' :
	  try
	    {
	      // For [Ljava.lang.String; with dimension 1, the substring runs from index 2 up to the
	      // semicolon and gives java.lang.String. That name is loaded through the inspector's main
	      // loader rather than the loader of c.
	      Class tmp = inspector.getMainClassLoader().loadClass(s.substring(dimension+1, s.indexOf(";")));
	      return createTypeClass(dimension,tmp);
	    }
	  catch(Exception e)
	    {
	    	e.printStackTrace(System.out);
	    	Class element = c;
	    	while (element.isArray())
	    	  element = element.getComponentType();
	    	return createTypeClass(dimension,element);
	    }
	  case 'S' : return createTypeClass(dimension,short.class);
	  case 'Z' : return createTypeClass(dimension,boolean.class);
	}

	return null;
    }
    // A non-array type, primitive or not, is kept as is with dimension 0.
    return createTypeClass(0, c);
  }

  //------------------------------------------------------------------
  // permet de creer un objet TypeClass à  partir d'un type Java.
  //------------------------------------------------------------------
  public static TypeClass createTypeClass(int dimension, Class cl) {
    // Appends one [] per dimension to the element's name, so dimension 2 with int.class gives the
    // name int[][].
    String tmp ="";
    for(int i=0; i<dimension; i++)
      tmp = tmp+"[]";
    return new TypeClass(cl.getName()+tmp, cl, dimension);
  }

  //------------------------------------------------------------------
  // permet de renvoyer le nom court d'un nom complet de classe
  //------------------------------------------------------------------
  public static String shortName(String s) {
    // Keeps the last dot-separated token, so java.lang.String gives String. If the input yields no
    // tokens at all, for example a string of only dots, the result is null.
    StringTokenizer st = new StringTokenizer (s, ".");
    String tmp = null;

    while (st.hasMoreTokens()) {
      tmp = st.nextToken();
    }

    return tmp;
  }


  //------------------------------------------------------------------
  // permet de recueillir tous les types d'exceptions qui peuvent ètre lancées par les methodes
  //------------------------------------------------------------------
  public ArrayList  getMethodsExceptions() {
    // Collects the distinct declared exception classes across every declared method, in first-seen
    // order. indexOf uses equals, which for Class objects is identity.
    ArrayList l = new ArrayList();

    for(int i=0;i<this.method.length;i++){
      Class [] tmp = this.method[i].getMethod().getExceptionTypes();

      for (int k=0 ; k<tmp.length; k++){
	if (l.indexOf(tmp[k]) ==-1)
	  l.add(tmp[k]);
      }
    }

    return l;

  }

  //------------------------------------------------------------------
  // Permet de recueillir tous les types de parametres des constructeurs
  //------------------------------------------------------------------
  public ArrayList getConstructorsParameterType(){
    ArrayList l = new ArrayList();

    for(int i=0;i<this.constructor.length;i++){
      // Each constructor's parameter types were already converted by formatParametre. Duplicates
      // across constructors are dropped by comparing the stored classes.
      TypeClass [] tmp = this.constructor[i].getListTypeClass();

      for (int j=0 ; j<tmp.length; j++){
	if (l.indexOf(tmp[j].getCl()) ==-1){
	  l.add(tmp[j].getCl());
	}

      }
    }

    return l;
  }

  //------------------------------------------------------------------
  // Permet de recueillir tous les types d'exceptions
  // qui peuvent étre lancés par les constructeurs
  //------------------------------------------------------------------
  public ArrayList getConstructorsException(){
    ArrayList l = new ArrayList();

    for(int i=0;i<this.constructor.length;i++){
      Class [] tmp = this.constructor[i].getConstructor().getExceptionTypes();

      for (int j=0 ; j<tmp.length; j++){
	if (l.indexOf(tmp[j]) ==-1)
	  l.add(tmp[j]);
      }
    }

    return l;
  }

  //------------------------------------------------------------------
  // permet de recueillir tous les types des attributs
  // de la classe courante dans une liste de Class
  //------------------------------------------------------------------
  public ArrayList getTypeField(){
    ArrayList l = new ArrayList();

    for(int i=0;i<this.field.length;i++){
      // Field types are deduplicated, so two String fields contribute String only once.
      Class tmp = this.field[i].getTypeClass().getCl();
      if (l.indexOf(tmp)==-1)
	l.add(tmp);
    }

    return l;
  }

  //------------------------------------------------------------------
  // permet de recueillir tous les types de parametres des methodes
  // de la classe courante dans une liste de Class
  //------------------------------------------------------------------
  public ArrayList getMethodsParameterType(){
    ArrayList l = new ArrayList();

    for(int i=0;i<this.method.length;i++){
      TypeClass [] tmp = this.method[i].getListTypeClass();

      for (int j=0 ; j<tmp.length; j++){
	if (l.indexOf(tmp[j].getCl()) ==-1)
	  l.add(tmp[j].getCl());
      }
    }

    return l;
  }

  //------------------------------------------------------------------
  // permet de recueillir tous les types de retour des methodes
  // de la classe courante dans une liste de Class
  //------------------------------------------------------------------
  public ArrayList getMethodReturnType(){
    ArrayList l = new ArrayList();

    for(int i=0;i<this.method.length;i++){
      // Return types are listed once each, in the order the methods were reflected.
      Class tmp = this.method[i].getReturnType().getCl();

      if (l.indexOf(tmp) ==-1)
	l.add(tmp);
    }

    return l;
  }


  //------------------------------------------------------------------
  // permet d'initialiser la liste des SuperInterfaces de la classe courante
  //------------------------------------------------------------------
  private void initialiseAllSuperInterfaces(Class cl) {
    if (cl.getInterfaces().length!=0) {
      for (int i=0 ; i<cl.getInterfaces().length; i++){
	if(this.allSuperInterfaces.indexOf(cl.getInterfaces()[i])==-1)
	this.allSuperInterfaces.add(cl.getInterfaces()[i]);
	this.initialiseAllSuperInterfaces(cl.getInterfaces()[i]);
      }
    }
  }

  public ArrayList getAllSuperInterfaces() {
    return this.allSuperInterfaces;
  }

  //------------------------------------------------------------------
  // permet de recueillir tous les ClassifierAnalyser des super interfaces de la classe courante.
  //------------------------------------------------------------------
  public ClassifierAnalyser [] getAllSuperInterfacesClassifier(){
    // The array follows the order of allSuperInterfaces, and each entry is fetched from or created
    // in the inspector's cache. For a class the array is empty.
    ClassifierAnalyser [] res = new ClassifierAnalyser [this.allSuperInterfaces.size()];

    for (int i=0; i<this.allSuperInterfaces.size(); i++){
      ClassifierAnalyser classAn = inspector.getClassifierAnalyser((Class)this.allSuperInterfaces.get(i));
      res[i] = classAn;
    }

    return res;
  }

  //------------------------------------------------------------------
  public Class [] getInternalClasses() {
    // The constructor fills this field, so the list is recomputed here only if the field has been
    // cleared.
    if (internalClasses == null) {
      this.internalClasses = classAnalysed.getDeclaredClasses();
    }

    return internalClasses;
  }

    //------------------------------------------------------------------
  public static String nameInternalClass (Class cl) {
    // Keeps the last $-separated token: a.Outer$Inner gives Inner and a.Outer$1 gives 1. A name
    // with no $ comes back whole.
    StringTokenizer st = new StringTokenizer(cl.getName(), "$");

    String res = "";
    while(st.hasMoreTokens()) {
      res = st.nextToken();
    }

    return res;
  }

  //------------------------------------------------------------------
  public static String modifierToString(Class cl) {
    int modifier = cl.getModifiers();
    return Modifier.toString(modifier);
  }

 //------------------------------------------------------------------
  public ClassifierAnalyser[] getInterfacesClassifier() {
    // Covers only the direct interfaces, in declaration order, unlike
    // getAllSuperInterfacesClassifier, which covers every reachable superinterface.
    ClassifierAnalyser [] res = new ClassifierAnalyser [this.classAnalysed.getInterfaces().length];

    for (int i=0; i< this.classAnalysed.getInterfaces().length; i++) {
      res[i] = inspector.getClassifierAnalyser(this.classAnalysed.getInterfaces()[i]);
    }

    return res;
  }

  //------------------------------------------------------------------
  public String modifierToString() {
    return Modifier.toString(classAnalysed.getModifiers());
  }

  //------------------------------------------------------------------
  public String getCompleteName() {
    // A class gets a class prefix, as in class a.B. An interface gets its bare name.
    if (!classAnalysed.isInterface()){
      return "class " + classAnalysed.getName();
    }

		return classAnalysed.getName();
  }


  //------------------------------------------------------------------
  // Permet d'afficher le nom de la classe analysée
  //------------------------------------------------------------------
  public String fullName(){
    // For an interface the modifier string already ends in interface, as in public abstract
    // interface a.I, so no keyword is inserted.
    String clas = " class ";
    if (classAnalysed.isInterface())
      clas = " ";
    return modifierToString() + clas + classAnalysed.getName();
  }

  //------------------------------------------------------------------
  // Permet d'afficher les informations concernant la classe analysée
  //------------------------------------------------------------------
  public String toString(){
    // Class.toString already begins with "class " or "interface ". Example result: "public class
    // a.B extends java.lang.Object implements java.io.Serializable". An interface's modifiers
    // already end with "interface", so it gets its bare name.
    String res = modifierToString();
    res += " " + (classAnalysed.isInterface() ? classAnalysed.getName() : classAnalysed.toString());

    if (classAnalysed.isInterface()){
      if ( classAnalysed.getInterfaces().length>0) {
	res += " extends ";

	// Joins all names but the last with commas, then appends the last one without a comma. The
	// loop leaves i at the last index.
	int i=0;
	for(i=0; i<classAnalysed.getInterfaces().length-1; i++) {
	  res += classAnalysed.getInterfaces()[i].getName() + ", ";
	}
	res += classAnalysed.getInterfaces()[i].getName();
      }
    } else {
      // getSuperclass is null for java.lang.Object itself, so Object gets no extends clause.
      if (classAnalysed.getSuperclass()!=null) {
	res += " extends ";
	res += classAnalysed.getSuperclass().getName();
      }

      if (classAnalysed.getInterfaces().length>0) {
	res += " implements ";
	int i=0;
	for(i=0; i<classAnalysed.getInterfaces().length-1; i++) {
	  res = res + classAnalysed.getInterfaces()[i].getName() + ", " ;
	}
	res += classAnalysed.getInterfaces()[i].getName();
      }
    }
    return res;

  }

  //------------------------------------------------------------------
  // permet d'initialiser la liste des classes internes anonymes de la classe courante
  //------------------------------------------------------------------
  public void initialiseAnonymousInternalClasses() {
    // Probes Outer$1, Outer$2 and so on until the first load fails, so a gap in the numbering
    // stops the search. Named local classes such as Outer$1Local are not probed. Any exception
    // just ends the loop with what was found, including the NullPointerException raised when a
    // bootstrap class reports a null loader.
    int i=1;
    try
      {
	while (true)
	  {
	    Class cl = classAnalysed.getClassLoader().loadClass(classAnalysed.getName() + "$" + i);
	    anonymousInternalClasses.add(cl);
	    i++;
	  }
      }
    catch(Exception e)
      {
      }
  }

  //------------------------------------------------------------------
  public ArrayList getAnonymousInternalClasses() {
    return this.anonymousInternalClasses;
  }



  //------------------------------------------------------------------
  // Permet d'obtenir l'ensemble des methodes redéfinies dans une classe donnée
  //------------------------------------------------------------------
  public ArrayList getMethodRedefinedInClass(Class cl) {
    // For each method declared here, looks for a method declared directly in cl with the same
    // name, modifiers, return type and parameter classes. The result holds cl's Method objects,
    // not this class's.
    ArrayList res = new ArrayList();

    for (int j=0; j<this.method.length;j++){
      try{

	Method comp = null;
	Method meth = this.method[j].getMethod();

	if ((comp = getMethod(meth.getName(),
			      meth.getParameterTypes(),
			      cl,
			      meth.getReturnType(),
			      meth.getModifiers()))!=null)
	  res.add(comp);

      } catch(Exception e) {
	System.err.println("error in method getMethodRedefinedInClass in class ClassifierAnalyser");
	e.printStackTrace();
      }
    }

    return res;
  }


  //------------------------------------------------------------------
  //Permet d'obtenir une methode donnee dans une classe donnée
  //------------------------------------------------------------------
  public Method getMethod(String name, Class [] parameterTypes, Class cl,Class returnType,int modifier) {
    Method [] meth = cl.getDeclaredMethods();
    for(int i=0; i<meth.length; i++) {
      // Modifiers and return type must match exactly, so a method that widens its visibility or
      // narrows its return type does not match.
      if ( (meth[i].getName().compareTo(name)==0) &&
	   (meth[i].getModifiers()==modifier) &&
	   meth[i].getReturnType()==returnType){
	Class [] tmp = meth[i].getParameterTypes();
	// Empty parameter lists match at once. Otherwise each parameter must be the same Class object,
	// position by position.
	if ((tmp.length == parameterTypes.length) && (tmp.length==0))
	  return meth[i];
	else if ((tmp.length == parameterTypes.length)){
	  boolean same = true;
	  for (int j=0;j<parameterTypes.length;j++){
	    if (parameterTypes[j] != tmp[j]) {
	      same = false;
	      break;
	    }
	  }
	  if (same)
	    return meth[i];
	}
      }
    }

    // Returns null when no method declared in cl matches. Methods that cl inherits are not
    // searched.
    return null;
  }


  //------------------------------------------------------------------
  // Acccesseur sur l'attribut heritageClasses
  //------------------------------------------------------------------
  public ArrayList getHeritageClasses(){
    return this.heritageClasses;
 }

}
