/*
 * Tests a reflected member against a volatile-modifier filter, reading the wanted mode from the
 * inherited isActive field.
 */
package ter.API.EngineSearch;

import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

public class VolatileCriterion extends Criterion {

	public VolatileCriterion() {
		name="volatile";
	}

	// isActive : 1 = must be volatile, 2 = must not be volatile, 3 = any
	public boolean isCriterionValid(Member member) throws SearchEngineException{
		// With mode 2, a member lacking the volatile bit passes, and any mode outside 1 to 3
		// throws.
		if (isActive == 2)
			return !Modifier.isVolatile(member.getModifiers());
		else if (isActive == 1)
			return Modifier.isVolatile(member.getModifiers());
		else if (isActive == 3)
			return true;
		else throw new SearchEngineException("isCriterionValid : Volatile Criterion : ");
	}
}
