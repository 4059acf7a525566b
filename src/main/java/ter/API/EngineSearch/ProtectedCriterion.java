package ter.API.EngineSearch;

import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

/**
 *
 * The protected criterion 
 *
 * If  the Criterion.isActive = 2  the NotCriterion is on , we are looking for all of the Members not protected .
 * If  the Criterion.isActive = 1  the YesCriterion is on , we are looking for all of the Members protected .
 * If  the Criterion.isActive = 3  the DontMindCriterion is on , we don't use this criterion.
 *
 * @see ter.API.EngineSearch.Criterion
 * @see ter.API.EngineSearch.GroupCriterion
 */
public class ProtectedCriterion extends Criterion {

    /**
     *
     * buid a new ProtectedCriterion
     */
    public ProtectedCriterion() {
        name = "protected";
    }

    /**
     * 
     * check if the protected criterion is valid
     * @param m, the Member to test
     * @return  true  just in cases where : (isActive==2 && m is not a protected Method ) or (isActive==1 && m is a protected Method ) or (isActive==3)
     * and false if  (isActive==2 && m is a protected Method) or (isActive==1 && m is not a protected Method )
     */
    public boolean isCriterionValid(Member m) throws SearchEngineException {
        // m must not be null for states 1 and 2. State 3 accepts without reading its modifiers.
        if (isActive == 2) {
            return (!Modifier.isProtected(m.getModifiers()));
        }
        if (isActive == 1) {

            return (Modifier.isProtected(m.getModifiers()));
        }
        if (isActive == 3) {

            return true;
        }
        // Any other state is only reported on stderr and rejects the member, although the
        // signature allows a SearchEngineException.
        System.err.println("Erreur de const engine search");
        return false;
    }
}
