/*
 * Looks up methods and fields declared directly on the class held by a ClassifierAnalyser,
 * matching them by exact name, by modifier filters, or both. Every public lookup reads
 * getDeclaredMethods or getDeclaredFields, so inherited members are never returned. Each filtered
 * lookup goes through testCondition, which checks the access, static, final and abstract codes in
 * turn. Results come back as raw ArrayLists of Method or Field objects, the form
 * FrontEndResultSearch later casts to Member.
 */
package ter.API.Search;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

import ter.API.ClassifierAnalyser;

public class BasicsSearch implements SearchServices{

	public ArrayList getMethod(ClassifierAnalyser classifier, String MethodNeeded){
	    ArrayList result = new ArrayList();
		Method [] method_tab = classifier.getClassAnalysed().getDeclaredMethods();
		for(int i=0;i<method_tab.length;i++){
			// compareTo equal to 0 means a case-sensitive exact match, so every overload sharing
			// the name is collected.
			if(method_tab[i].getName().compareTo(MethodNeeded)==0){
				result.add(method_tab[i]);
			}

		}
		return result;
	}


	public ArrayList getMethod(ClassifierAnalyser classifier, String MethodNeeded, int access_type, int isStatic,int is_final, int isAbstract){
	    ArrayList result = new ArrayList();
		Method [] method_tab = classifier.getClassAnalysed().getDeclaredMethods();
		for(int i=0;i<method_tab.length;i++){

			if(method_tab[i].getName().compareTo(MethodNeeded)==0 &&
			   testCondition(method_tab[i],access_type,isStatic,is_final,isAbstract)){
					result.add(method_tab[i]);
					// Each filtered match is also printed to standard output.
					System.out.println("ok "+method_tab[i].getName());
				}
		}
		return result;
	}

	public ArrayList getMethod(ClassifierAnalyser classifier, int access_type, int isStatic, int is_final, int isAbstract){
	    ArrayList result = new ArrayList();
		Method [] method_tab = classifier.getClassAnalysed().getDeclaredMethods();
		for(int i=0;i<method_tab.length;i++){

			if(testCondition(method_tab[i],access_type,isStatic,is_final,isAbstract)){
					result.add(method_tab[i]);
					System.out.println("ok "+method_tab[i].getName());
			}

		}
		return result;
	}

	// access_tested : 1 = public, 2 = private, 3 = protected, 4 = any
	// isStatic / is_final : 1 = yes, 2 = no, 3 = any
	// isAbstract : 1 = abstract members, 3 = non-abstract members
	private boolean testCondition(Member testing, int access_tested, int isStatic, int is_final, int isAbstract){
		// Every flag starts false, so any code outside the documented ranges makes the member
		// fail.
		boolean ok_yet_access=false, ok_yet_static=false, ok_yet_final=false, ok_yet_abstract=false;
		// A package-private member sets none of these three bits, so it passes only with
		// access_tested 4; for example, access 1 on such a method returns false.
		if(Modifier.isPrivate(testing.getModifiers())){
			ok_yet_access = 2==access_tested;
		}
		if(Modifier.isPublic(testing.getModifiers())){
			ok_yet_access = 1==access_tested;
		}
		if(Modifier.isProtected(testing.getModifiers())){
			ok_yet_access = 3==access_tested;
		}
		if(access_tested==4){
			ok_yet_access = true;
		}
		if(ok_yet_access){
			if(isStatic==3){
				ok_yet_static=true;
			}
			if(isStatic==1 && Modifier.isStatic(testing.getModifiers())){
				ok_yet_static=true;
			}
			if(isStatic==2 &&(! Modifier.isStatic(testing.getModifiers()))){
				ok_yet_static=true;
			}
			if(is_final==3){
				ok_yet_final=true;
			}
			if(is_final==1 && Modifier.isFinal(testing.getModifiers())){
				ok_yet_final=true;
			}
			if(is_final==2 && (! Modifier.isFinal(testing.getModifiers()))){
				ok_yet_final=true;
			}
			// The abstract test runs only after static and final pass, and isAbstract 2 matches no
			// member, since abstract members need 1 and the others need 3.
			if(ok_yet_static && ok_yet_final){
				if(Modifier.isAbstract(testing.getModifiers())){
					ok_yet_abstract = 1==isAbstract;
				}else{
					ok_yet_abstract = 3==isAbstract;
				}
			}
			if(ok_yet_abstract){
				return true;
			}
		}
		return false;
	}

	public ArrayList getVariable(ClassifierAnalyser classifier, String variableNeeded){
		Field [] variable_tab = classifier.getClassAnalysed().getDeclaredFields();
 	    ArrayList result = new ArrayList();
		for(int i=0;i<variable_tab.length;i++){
			if(variable_tab[i].getName().compareTo(variableNeeded)==0){
				result.add(variable_tab[i]);
			}
		}
		return result;
	}

	public ArrayList getVariable(ClassifierAnalyser classifier, String variableNeeded, int isStatic, int is_final){
		Field [] variable_tab = classifier.getClassAnalysed().getDeclaredFields();
 	    ArrayList result = new ArrayList();
		for(int i=0;i<variable_tab.length;i++){
			if(variable_tab[i].getName().compareTo(variableNeeded)==0){
				// Fields are checked with any access (4) and isAbstract 3, and because a field's
				// modifiers cannot include abstract, only the static and final codes decide.
				if(testCondition(variable_tab[i],4,isStatic,is_final,3)){
					result.add(variable_tab[i]);
					System.out.println("ok "+variable_tab[i].getName());
				}
			}
		}
		return result;
	}

	public ArrayList getVariable(ClassifierAnalyser classifier,int isStatic, int is_final){
		Field [] variable_tab = classifier.getClassAnalysed().getDeclaredFields();
 	    ArrayList result = new ArrayList();
		for(int i=0;i<variable_tab.length;i++){
			// Without a name, every declared field that passes the static and final codes is kept.
			if(testCondition(variable_tab[i],4,isStatic,is_final,3)){
				result.add(variable_tab[i]);
				System.out.println("ok "+variable_tab[i].getName());
			}
		}
		return result;
	}
}
