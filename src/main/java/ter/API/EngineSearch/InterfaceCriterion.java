package ter.API.EngineSearch;

import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

/**
 *
 * The interface criterion 
 *
 * If  the Criterion.isActive = 2  the NotCriterion is on , we are looking for all of the Members whose declaring class is not an interface .
 * If  the Criterion.isActive = 1  the YesCriterion is on , we are looking for all of the Members declared in an interface .
 * If  the Criterion.isActive = 3  the DontMindCriterion is on , return true all the time
 *
 * @see ter.API.EngineSearch.Criterion
 * @see ter.API.EngineSearch.GroupCriterion
 */
public class InterfaceCriterion extends Criterion {

    /**
     *
     * buid a new InterfaceCriterion
     */
    public InterfaceCriterion() {
        name = "interface";
    }

    /**
     *
     * check if the InterfaceCriterion is valid
     * @param m, the Member to test
     * @return  true  just in cases where : (isActive==2 && m is not declared in an interface) or (isActive==1 && m is declared in an interface) or (isActive==3)
     * and false if  (isActive==2 && m is declared in an interface) or (isActive==1 && m is not declared in an interface )
     */
    public boolean isCriterionValid(Member m) throws SearchEngineException {

        // A member never carries the interface bit itself, so that of its declaring class is
        // tested; m must not be null for states 1 and 2. State 3 accepts without reading m.
        if (isActive == 2) {
            return !Modifier.isInterface(m.getDeclaringClass().getModifiers());
        }
        if (isActive == 1) {
            return Modifier.isInterface(m.getDeclaringClass().getModifiers());
        }
        if (isActive == 3) {
            return true;
        }
        // Any isActive other than 1, 2 or 3 throws instead of rejecting the member.
        throw new SearchEngineException("isCriterionValid : Public Criterion : ");
    }
}
