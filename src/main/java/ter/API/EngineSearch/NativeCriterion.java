package ter.API.EngineSearch;

import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

/**
 *
 * The Native criterion 
 *
 * If  the Criterion.isActive = 2  the NotCriterion is on , we are looking for all of the Members not native .
 * If  the Criterion.isActive = 1  the YesCriterion is on , we are looking for all of the Members native .
 * If  the Criterion.isActive = 3  the DontMindCriterion is on , we don't use this criterion.
 *
 * @see ter.API.EngineSearch.Criterion
 * @see ter.API.EngineSearch.GroupCriterion
 */
public class NativeCriterion extends Criterion {

    /**
     *
     * buid a new NativeCriterion
     */
    public NativeCriterion() {
        name = "native";
    }

    /**
     * 
     * check if the Native criterion is valid
     * @param m, the Member to test
     * @return  true  just in cases where : (isActive==2 && m is not a Native Method ) or (isActive==1 && m is a Native Method ) or (isActive==3)
     * and false if  (isActive==2 && m is a Native Method) or (isActive==1 && m is not a Native Method )
     */
    public boolean isCriterionValid(Member m) throws SearchEngineException {
        // Only methods can be declared native, so for fields and constructors state 1 always
        // rejects and state 2 always accepts. m must not be null for these two states.
        if (isActive == 2) {
            
            return !Modifier.isNative(m.getModifiers());
        }
        if (isActive == 1) {
            
            return Modifier.isNative(m.getModifiers());
        }
        // Don't mind accepts every member without reading its modifiers.
        if (isActive == 3) {
            
            return true;
        }
        // Any isActive other than 1, 2 or 3 throws instead of rejecting the member.
        throw new SearchEngineException("isCriterionValid : Native Criterion : ");
    }
}
