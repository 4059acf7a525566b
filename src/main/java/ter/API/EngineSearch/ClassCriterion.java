package ter.API.EngineSearch;

import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

public class ClassCriterion extends Criterion{
    public ClassCriterion() {
	super();
	name = "class";
    }

    /**
     * Mode 1 keeps the members declared in a class, mode 2 those declared in an interface, and
     * mode 3 accepts everything. Any other mode throws.
     */
    public boolean isCriterionValid(Member m) throws SearchEngineException {
	if (isActive == 2) { 
	    return Modifier.isInterface(m.getDeclaringClass().getModifiers());
	} else if (isActive == 1) { 
	    return !Modifier.isInterface(m.getDeclaringClass().getModifiers());
	} else if (isActive == 3) {
	    return true;
	} else {
	    throw new SearchEngineException("isCriterionValid : Class Criterion : "); 
	}
    }

}
