/*
 * Wraps one reflected Method together with its owning ClassifierAnalyser. The modifiers are cached
 * at construction, and the parameter and return types are turned into TypeClass values there
 * through the analyser's formatParametre. Later calls read these cached values, plus the Method
 * for its name and exception types. getFullName assembles a signature string from them.
 */
package ter.API;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

public class MethodAnalyser {
	private Method method;
	private int modifier;
	private TypeClass[] listTypeClass;
	private TypeClass returnType;

	//valeurs heriter
	private ArrayList classesWhereThisMethodIsDefined = new ArrayList();
	private ClassifierAnalyser classifierAnalyser;

	/**
	 * cl must not be null, because formatParametre is called on it for each parameter and for the
	 * return type.
	 */
	public MethodAnalyser(Method m,ClassifierAnalyser cl) {
		this.method = m;
		modifier = m.getModifiers();
		this.classifierAnalyser = cl;

		//recuperation des parametres de la methode
		Class [] arrayParameter = m.getParameterTypes();
		listTypeClass = new TypeClass[arrayParameter.length];
		for(int i = 0;i < arrayParameter.length;i++) {
			listTypeClass[i] = classifierAnalyser.formatParametre(arrayParameter[i]);
		}   
	

		returnType = classifierAnalyser.formatParametre(m.getReturnType());
	}

	public String getStringModifier() {
		return Modifier.toString(modifier);
	}

	public boolean isStatic() {
		return Modifier.isStatic(modifier);
	} 

	public boolean isAbstract() {
		return Modifier.isAbstract(modifier);
	}
	

	/**
	 * With modifier "public", return type int, parameters A and B and exception E, the result is
	 * "public int f(A, B) throws E". Without exceptions it ends with ") " and a trailing space. An
	 * empty modifier string gives a leading space.
	 */
	public String getFullName() {
		String param = "";
		String exception = "throws ";

		String return_type = returnType.getName();

		// i is kept after the loop so that the last parameter is appended without a comma: with
		// three parameters the loop adds indexes 0 and 1 with ", ", then index 2 alone.
		int i = 0; //utile pour conserver la position du parcours
		if(listTypeClass.length > 0) {
			for(i = 0; i < listTypeClass.length - 1; i++) {                   
				param += listTypeClass[i].getName() + ", ";
			}                                    
			param += listTypeClass[i].getName();                              
		}

		int j = 0;
		Class [] tmp = method.getExceptionTypes();
		if(tmp.length > 0) {                    
			for(j = 0; j < tmp.length - 1; j++) {
				try {
					exception += tmp[j].getName() + ", ";
				} catch (Exception  e) {
					System.err.println("ACTUNG ACHTUNG!!!!!");
					e.printStackTrace();
				}
			}                                

			exception += tmp[j].getName();
			return  getStringModifier() + " " + return_type + " " + method.getName() + "(" + param + ") "  + exception;	
		}
		return  getStringModifier() + " " + return_type + " " + method.getName() + "(" + param + ") ";
		
	}

	/**
	 * Decided by the name prefix alone, with no check of parameters or return type.
	 */
	public boolean isGetter(){
		return method.getName().startsWith("get");
	}

	
	public boolean isSetter(){
		return method.getName().startsWith("set");
	}

	//get public
	public Method getMethod(){
		return method;
	}
	
	public int getModifier(){
		return modifier;
	}
	
	public TypeClass[] getListTypeClass() {
		return listTypeClass;
	}
	
	public TypeClass getReturnType(){
		return returnType;
	}
	
	/**
	 * Returns the field itself; nothing in this class adds to it.
	 */
	public ArrayList getClassesWhereThisMethodIsDefined(){
		return classesWhereThisMethodIsDefined;
	}


}
