package ter.API.EngineSearch;

import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

/**
 *
 * The final criterion 
 *
 * If  the Criterion.isActive = 2  the NotCriterion is on , we are looking for all of the Members not final .
 * If  the Criterion.isActive = 1  the YesCriterion is on , we are looking for all of the Members final .
 * If  the Criterion.isActive = 3  the DontMindCriterion is on , we don't use this criterion.
 *
 * @see ter.API.EngineSearch.Criterion
 * @see ter.API.EngineSearch.GroupCriterion
 */
public class FinalCriterion extends Criterion {

    /**
     *
     * buid a new FinalCriterion
     */
    public FinalCriterion() {
        name = "final";
        // Listed by class name. A Java member cannot be both final and abstract, so yes on both
        // could match nothing.
        uncompatibleCriterionList.add("AbstractCriterion");
    }

    /**
     * 
     * check if the final criterion is valid
     * @param m, the Member to test
     * @return  true  just in cases where : (isActive==2 && m is not final ) or (isActive==1 && m is final ) or (isActive==3)
     * and false if  (isActive==2 && m is final) or (isActive==1 && m is not final )
     */
    public boolean isCriterionValid(Member m) throws SearchEngineException {
        // Reads m.getModifiers() for states 1 and 2, so m must not be null there. State 3 never
        // touches m.
        if (isActive == 2) {

            return !Modifier.isFinal(m.getModifiers());
        }
        if (isActive == 1) {

            return Modifier.isFinal(m.getModifiers());
        }
        if (isActive == 3) {

            return true;
        }
        throw new SearchEngineException("isCriterionValid : Final Criterion : ");
    }
}
