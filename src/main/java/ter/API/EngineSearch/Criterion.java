/*
 * Base for member filters: each criterion has a name and a mode, and subclasses implement
 * isCriterionValid against a reflected Member according to that mode. It also stores a logical
 * link limited to 4 or 5, a list of incompatible criteria and a list of extra components, which
 * are only kept and returned here.
 */
package ter.API.EngineSearch;

import java.lang.reflect.Member;
import java.util.ArrayList;

public abstract class Criterion {
	protected String name = "Undefined";
	/**
	 * Entries may be names or Criterion objects: AbstractCriterion adds a string, while
	 * addNonCompatibilityCriterion adds Criterion instances.
	 */
	protected ArrayList uncompatibleCriterionList = new ArrayList();
	// 1 : critere impose, 2 : critere impose en negation, 3 : par defaut (toujours vrai)
	protected int isActive = 3;
	// 4 ou 5 : lien logique avec les autres criteres
	protected int logicalLink = 4;
	protected ArrayList AdditionalComponent = new ArrayList();

	public String getName(){
		return name;
	}

	/**
	 * Any value outside 1 to 3 throws and leaves the current mode unchanged.
	 */
	public void setUseCriterion(int on_off) throws SearchEngineException {
		if(on_off == 1 || on_off == 2 || on_off == 3) {
			isActive = on_off;
		} else {
			throw new SearchEngineException("setUseCriterion : invalid parameters :" + on_off);
		}
	}

	public int isCriterionUseable(){
		return isActive;
	}

	public int getLogicalLink() {
		return logicalLink;
	}

	public void setLogicalLink(int ll) throws SearchEngineException {
		if(ll == 4 || ll == 5){
			logicalLink = ll;
		} else {
			throw new SearchEngineException("setLogicalLink : invalid parameters :" + ll);
		}
	}

	public void addNonCompatibilityCriterion(Criterion c) {
		uncompatibleCriterionList.add(c);
	}

	public ArrayList getNonCompatibilityCriterion() {
		return uncompatibleCriterionList;
	}

	public abstract boolean isCriterionValid(Member m) throws SearchEngineException;

	public ArrayList isAdditionnalGraphicsComponent() {
		return AdditionalComponent;
	}
}
