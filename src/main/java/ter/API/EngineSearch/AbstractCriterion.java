/*
 * Filters on the abstract modifier: mode 1 keeps abstract members, mode 2 non-abstract ones, mode
 * 3 all, and any other mode throws; "FinalCriterion" is recorded as incompatible.
 */
package ter.API.EngineSearch;

import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

public class AbstractCriterion extends Criterion{
    public AbstractCriterion() {
	super();
	name = "abstract"; 
	uncompatibleCriterionList.add("FinalCriterion");
    }

    public boolean isCriterionValid(Member m) throws SearchEngineException {
	if (isActive == 2) { 
	    return !Modifier.isAbstract(m.getModifiers());
	} else if (isActive == 1) { 
	    return Modifier.isAbstract(m.getModifiers());
	} else if (isActive == 3) {
	    return true;
	}  else {
	    throw new SearchEngineException("isCriterionValid : Abstract Criterion : "); 
	}
    }

}
