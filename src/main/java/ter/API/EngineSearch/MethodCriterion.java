package ter.API.EngineSearch;

import java.lang.reflect.Member;
import java.lang.reflect.Method;

/**
 *
 * The method criterion 
 *
 * If  the Criterion.isActive = 2  the NotCriterion is on , we are looking for all of the Members which are not a java.lang.reflect.Method .
 * If  the Criterion.isActive = 1  the YesCriterion is on , we are looking for all of the Members which are  a java.lang.reflect.Method .
 * If  the Criterion.isActive = 3  the DontMindCriterion is on , return true all the time
 *
 * @see ter.API.EngineSearch.Criterion
 * @see ter.API.EngineSearch.GroupCriterion
 */
public class MethodCriterion extends Criterion {

    /**
     *
     * buid a new MethodCriterion
     */
    public MethodCriterion() {
        name = "method";
    }

    /**
     *
     * check if the MethodCriterion is valid
     * @param m, the Member to test
     * @return  true  just in cases where : (isActive==2 && m is not a java.lang.reflect.Method) or (isActive==1 && m is a java.lang.reflect.Method) or (isActive==3)
     * and false if  (isActive==2 && m is a java.lang.reflect.Method) or (isActive==1 && m is not a java.lang.reflect.Method )
     */
    public boolean isCriterionValid(Member m) throws SearchEngineException {
        // instanceof is false for a null m, so a null member is accepted when isActive is 2 and
        // rejected when it is 1.
        if (isActive == 2) {

            if (!(m instanceof Method)) {
                return true;
            } else {
                return false;
            }
        }
        if (isActive == 1) {
            if (m instanceof Method) {
                return true;
            } else {
                return false;
            }
        }
        // Don't mind accepts every member without looking at it.
        if (isActive == 3) {
            return true;
        }
        // Any isActive other than 1, 2 or 3 throws rather than silently rejecting the member.
        throw new SearchEngineException("isCriterionValid : Method Criterion : ");
    }
}
