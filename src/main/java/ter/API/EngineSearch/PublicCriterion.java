package ter.API.EngineSearch;

import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

/**
 *
 * The public criterion 
 *
 * If  the Criterion.isActive = 2  the NotCriterion is on , we are looking for all of the Members not public .
 * If  the Criterion.isActive = 1  the YesCriterion is on , we are looking for all of the Members public.
 * If  the Criterion.isActive = 3  the DontMindCriterion is on , we don't use this criterion.
 *
 * @see ter.API.EngineSearch.Criterion
 * @see ter.API.EngineSearch.GroupCriterion
 */
public class PublicCriterion extends Criterion {

    /**
     *
     * buid a new PublicCriterion
     */
    public PublicCriterion() {
        name = "public";
       
    }

    /**
     * 
     * check if the public criterion is valid
     * @param m, the Member to test
     * @return  true  just in cases where : (isActive==2 && m is not a public Method ) or (isActive==1 && m is a public Method ) or (isActive==3)
     * and false if  (isActive==2 && m is a public Method) or (isActive==1 && m is not a public Method )
     */
    public boolean isCriterionValid(Member m) throws SearchEngineException {
        // m must not be null for states 1 and 2. State 3 accepts without reading its modifiers.
        if (isActive == 2) {
            return !Modifier.isPublic(m.getModifiers());
        }
        if (isActive == 1) {
            return Modifier.isPublic(m.getModifiers());
        }
        if (isActive == 3) {
            return true;
        }
        // Any isActive other than 1, 2 or 3 throws instead of rejecting the member.
        throw new SearchEngineException("isCriterionValid : Public Criterion : ");
    }
}
