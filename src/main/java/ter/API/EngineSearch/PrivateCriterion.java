package ter.API.EngineSearch;

import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

/**
 *
 * The private criterion 
 *
 * If  the Criterion.isActive = 2  the NotCriterion is on , we are looking for all of the Members not private .
 * If  the Criterion.isActive = 1  the YesCriterion is on , we are looking for all of the Members private .
 * If  the Criterion.isActive = 3  the DontMindCriterion is on , we don't use this criterion.
 *
 * @see ter.API.EngineSearch.Criterion
 * @see ter.API.EngineSearch.GroupCriterion
 */
public class PrivateCriterion extends Criterion {

    /**
     *
     * buid a new PrivateCriterion
     */
    public PrivateCriterion() {
        name = "private";
    }

    /**
     * 
     * check if the private criterion is valid
     *@param m, the Member to test
     * @return  true  just in cases where : (isActive==2 && m is not a private Method ) or (isActive==1 && m is a private Method ) or (isActive==3)
     * and false if  (isActive==2 && m is a private Method) or (isActive==1 && m is not a private Method )
     */
    public boolean isCriterionValid(Member m) {
        // m must not be null for states 1 and 2. A member with package access is neither private
        // here nor public nor protected in the sibling criteria.
        if (isActive == 2) {
            return (!Modifier.isPrivate(m.getModifiers()));
        }
        if (isActive == 1) {

            return (Modifier.isPrivate(m.getModifiers()));
        }
        if (isActive == 3) {

            return true;
        }
        // Any other state is only reported on stderr and rejects the member; no exception is
        // thrown.
        System.err.println("Erreur de const engine search");
        return false;
    }
}
