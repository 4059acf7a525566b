/*
 * Filters by member kind: mode 1 accepts only constructors, mode 2 only non-constructors such as
 * fields and methods, mode 3 everything, and any other mode throws.
 */
package ter.API.EngineSearch;

import java.lang.reflect.Constructor;
import java.lang.reflect.Member;

public class ConstructorCriterion extends Criterion{
    public ConstructorCriterion() {
	super();
	name = "constructor"; 
    }

    public boolean isCriterionValid(Member m) throws SearchEngineException {
	if (isActive == 2) { 
	    return !(m instanceof Constructor);
	} else if (isActive == 1) { 
	    return (m instanceof Constructor);
	} else if (isActive == 3) {
	    return true;
	}  else {
	    throw new SearchEngineException("isCriterionValid : Constructor Criterion : "); 
	}
    }

}
