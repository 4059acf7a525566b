/*
 * Keeps the reflected constructors, fields and methods that every registered group criterion
 * accepts. The constructors set the mode, 0 for an inspector and 1 for a single analyser, and the
 * setters switch it; search dispatches on that mode. Each member is tested against the groups in
 * insertion order and the results are combined with AND, so with no groups every declared member
 * is kept. Results list constructors, then fields, then methods, class after class.
 */
package ter.API.EngineSearch;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

import ter.API.ClassifierAnalyser;
import ter.API.Inspector;

public class EngineSearch  {

	private Inspector inspector;
	private ClassifierAnalyser classifier;
	//0 : recherche sur l'inspector, 1 : recherche sur un ClassifierAnalyser
	private int TYPE_OF_SEARCH = -1;
	/**
	 * Order matters: the AND stops at the first group that rejects a member, so later groups are
	 * not evaluated for it.
	 */
	private ArrayList groupSearch;

	public EngineSearch (Inspector inspector) {
		this.inspector = inspector;
		groupSearch = new ArrayList();
		TYPE_OF_SEARCH = 0;
	}

	public EngineSearch (ClassifierAnalyser ca) {
		this.classifier = ca;
		groupSearch = new ArrayList();
		TYPE_OF_SEARCH = 1;
	}

	public void setInspector(Inspector inspector) {
		this.inspector = inspector;
		TYPE_OF_SEARCH = 0;
	}

	public void setClassifierAnalyser(ClassifierAnalyser ca) {
		this.classifier = ca;
		TYPE_OF_SEARCH = 1;
	}

	public void addGroup(GroupCriterion gcriterion){
		groupSearch.add(gcriterion);
	}

	public ArrayList search() throws SearchEngineException {
		ArrayList res = new ArrayList();
		if (TYPE_OF_SEARCH == 0) {
			res = searchInspector();
		} else if (TYPE_OF_SEARCH == 1) {
			res = searchClassifieurAnalyser();
		} else {
			throw new SearchEngineException("Invalid type of search : aborting");
		}
		return res;
	}

//algorithme de recherche
	private ArrayList searchClassifieurAnalyser() throws SearchEngineException {
		//recuperation du resultat de la recherche
		ArrayList res = new ArrayList();

		//ClassifierAnalyser
		ClassifierAnalyser advAnalysor = classifier;

		//Constructor
		Constructor [] constr = advAnalysor.getClassAnalysed().getDeclaredConstructors();			
		for(int i = 0; i < constr.length; i++) {     
			// Starts true so that a member passes when no group is registered.
			boolean localRes = true; 
			//GroupCriterion
			Iterator iter_groupSearch = groupSearch.iterator();
			while(iter_groupSearch.hasNext()) {
				GroupCriterion group = (GroupCriterion) iter_groupSearch.next();
				try {
					// The && short-circuits: once localRes is false, later groups are not called
					// for this member, so their exceptions cannot arise.
					localRes = localRes && group.evaluateCriterion(constr[i]);
				} catch (SearchEngineException see) {
					System.err.println(see);
					see.printStackTrace();
					// The original exception is printed and then replaced; the partial result list
					// is discarded with it.
					throw new SearchEngineException("An internal error in the search occur : aborting");

				}
			}

			if(localRes){
				res.add(constr[i]);
			}
		}
		//field
		Field [] field = advAnalysor.getClassAnalysed().getDeclaredFields();

		for(int i = 0; i < field.length; i++) {       
			boolean localRes = true;
			//GroupCriterion
			Iterator iter_groupSearch = groupSearch.iterator();
			while(iter_groupSearch.hasNext()) {
				GroupCriterion group = (GroupCriterion) iter_groupSearch.next();
				try {
					localRes = localRes && group.evaluateCriterion(field[i]);
				} catch (SearchEngineException see) {
					System.err.println(see);
					see.printStackTrace();
					throw new SearchEngineException("An internal error in the search occur : abborting");

				}
			}
			if(localRes){
				res.add(field[i]);
			}
		}

		//methods
		Method [] method = advAnalysor.getClassAnalysed().getDeclaredMethods();

		for(int i = 0; i < method.length; i++) {
			boolean localRes = true;

			//GroupCriterion
			Iterator iter_groupSearch = groupSearch.iterator();
			while(iter_groupSearch.hasNext()) {
				GroupCriterion group = (GroupCriterion) iter_groupSearch.next();
				try {
					localRes = localRes && group.evaluateCriterion(method[i]);
				} catch (SearchEngineException see) {
					System.err.println(see);
					see.printStackTrace();
					throw new SearchEngineException("An internal error in the search occur : aborting");

				}
			}
			if(localRes){
				res.add(method[i]);
			}
		}

		return res;
	}

	/**
	 * Applies the same per-member test as searchClassifieurAnalyser to each analyser from the
	 * inspector's iterator, accumulating into one list; the classifier field is not touched.
	 */
	private ArrayList searchInspector() throws SearchEngineException {
		//recuperation du resultat de la recherche
		ArrayList res = new ArrayList();

		//ClassifierAnalyser
		Iterator iter_inspector = inspector.getClassifierAnalyserIterator();
		while(iter_inspector.hasNext()){
			ClassifierAnalyser advAnalysor = (ClassifierAnalyser)iter_inspector.next();

			//Constructor
			Constructor [] constr = advAnalysor.getClassAnalysed().getDeclaredConstructors();			
			for(int i = 0; i < constr.length; i++) {     
				boolean localRes = true; 
				//GroupCriterion
				Iterator iter_groupSearch = groupSearch.iterator();
				while(iter_groupSearch.hasNext()) {
					GroupCriterion group = (GroupCriterion) iter_groupSearch.next();
					try {
						localRes = localRes && group.evaluateCriterion(constr[i]);
					} catch (SearchEngineException see) {
						System.err.println(see);
						see.printStackTrace();
						throw new SearchEngineException("An internal error in the search occur : aborting");

					}
				}

				if(localRes){
					res.add(constr[i]);
				}
			}
			//field
			Field [] field = advAnalysor.getClassAnalysed().getDeclaredFields();

			for(int i = 0; i < field.length; i++) {       
				boolean localRes = true;
				//GroupCriterion
				Iterator iter_groupSearch = groupSearch.iterator();
				while(iter_groupSearch.hasNext()) {
					GroupCriterion group = (GroupCriterion) iter_groupSearch.next();
					try {
						localRes = localRes && group.evaluateCriterion(field[i]);
					} catch (SearchEngineException see) {
						System.err.println(see);
						see.printStackTrace();
						throw new SearchEngineException("An internal error in the search occur : abborting");

					}
				}
				if(localRes){
					res.add(field[i]);
				}
			}

			//methods
			Method [] method = advAnalysor.getClassAnalysed().getDeclaredMethods();

			for(int i = 0;i < method.length;i++) {
				boolean localRes = true;

				//GroupCriterion
				Iterator iter_groupSearch = groupSearch.iterator();
				while(iter_groupSearch.hasNext()) {
					GroupCriterion group = (GroupCriterion) iter_groupSearch.next();
					try {
						localRes = localRes && group.evaluateCriterion(method[i]);
					} catch (SearchEngineException see) {
						System.err.println(see);
						see.printStackTrace();
						throw new SearchEngineException("An internal error in the search occur : aborting");

					}
				}
				if(localRes){
					res.add(method[i]);
				}
			}
		}
		return res;
	}

	/**
	 * Returns the field itself, so groups a caller adds or removes here take part in the next
	 * search.
	 */
	public ArrayList getGroupSearch(){
		return groupSearch;
	}


}
