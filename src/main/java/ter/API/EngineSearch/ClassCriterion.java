package ter.API.EngineSearch;

import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

public class ClassCriterion extends Criterion{
    public ClassCriterion() {
	super();
	name = "class";
    }

    /**
     * Mode 1 keeps members without the interface bit, mode 2 keeps members with it, and mode 3
     * accepts everything. Any other mode throws.
     */
    public boolean isCriterionValid(Member m) throws SearchEngineException {
	if (isActive == 2) { 
	    return Modifier.isInterface(m.getModifiers());
	} else if (isActive == 1) { 
	    return !Modifier.isInterface(m.getModifiers());
	} else if (isActive == 3) {
	    return true;
	} else {
	    throw new SearchEngineException("isCriterionValid : Class Criterion : "); 
	}
    }

}
