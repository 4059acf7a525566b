/*
 * Declares name and modifier searches over one classifier's methods and variables, each returning
 * an ArrayList. Each kind can be searched by name alone, by name with modifier filters, or by the
 * filters alone, and variable searches take no access or abstract filter.
 */
package ter.API.Search;

import java.util.ArrayList;

import ter.API.ClassifierAnalyser;

/**
 * Name and modifier searches over the methods and variables of one classifier.
 */
public interface SearchServices {

	public ArrayList getMethod(ClassifierAnalyser classifier, String MethodNeeded);

	public ArrayList getMethod(ClassifierAnalyser classifier, String MethodNeeded, int access_type, int isStatic, int is_final, int isAbstract);

	public ArrayList getMethod(ClassifierAnalyser classifier, int access_type, int isStatic, int is_final, int isAbstract);

	public ArrayList getVariable(ClassifierAnalyser classifier, String variableNeeded);

	public ArrayList getVariable(ClassifierAnalyser classifier, String variableNeeded, int isStatic, int is_final);

	public ArrayList getVariable(ClassifierAnalyser classifier, int isStatic, int is_final);
}
