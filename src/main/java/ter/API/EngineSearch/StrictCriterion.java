/*
 * Tests a reflected member against a strictfp-modifier filter whose mode comes from the inherited
 * isActive field.
 */
package ter.API.EngineSearch;

import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

public class StrictCriterion extends Criterion {

	public StrictCriterion() {
		name="strict";
	}

	// isActive : 1 = must be strictfp, 2 = must not be strictfp, 3 = any
	public boolean isCriterionValid(Member member) throws SearchEngineException{
		// Only the modes 1, 2 and 3 are accepted, and any other value throws.
		if (isActive == 2)
			return !Modifier.isStrict(member.getModifiers());
		else if (isActive == 1)
			return Modifier.isStrict(member.getModifiers());
		else if (isActive == 3)
			return true;
		else throw new SearchEngineException("isCriterionValid : Strict Criterion : ");
	}

}
