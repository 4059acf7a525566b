package ter.API.EngineSearch;

import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

/**
 *
 * The package criterion : members with none of public, private, protected.
 *
 * If  the Criterion.isActive = 2  the NotCriterion is on , we are looking for all of the Members not package .
 * If  the Criterion.isActive = 1  the YesCriterion is on , we are looking for all of the Members package.
 * If  the Criterion.isActive = 3  the DontMindCriterion is on , we don't use this criterion.
 *
 * @see ter.API.EngineSearch.Criterion
 * @see ter.API.EngineSearch.GroupCriterion
 */
public class packageCriterion extends Criterion {

    /**
     *
     * buid a new packageCriterion
     */
    public packageCriterion() {
        name = "package";
    }

    public boolean isCriterionValid(Member m) throws SearchEngineException {
        if (isActive == 2) {
            return !isPackage(m);
        }
        if (isActive == 1) {
            return isPackage(m);
        }
        if (isActive == 3) {
            return true;
        }
        throw new SearchEngineException("isCriterionValid : package Criterion : ");
    }

    private static boolean isPackage(Member m) {
        int mod = m.getModifiers();
        return !(Modifier.isPublic(mod) || Modifier.isPrivate(mod) || Modifier.isProtected(mod));
    }
}
