/*
 * Tests a reflected member against a transient-modifier filter, reading the wanted mode from the
 * inherited isActive field.
 */
package ter.API.EngineSearch;

import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

public class TransientCriterion extends Criterion {

	public TransientCriterion() {
		name="transient";
	}

	// isActive : 1 = must be transient, 2 = must not be transient, 3 = any
	public boolean isCriterionValid(Member member) throws SearchEngineException{
		// The modifier bits are read only in modes 1 and 2, and an unknown mode throws.
		if (isActive == 2)
			return !Modifier.isTransient(member.getModifiers());
		else if (isActive == 1)
			return Modifier.isTransient(member.getModifiers());
		else if (isActive == 3)
			return true;
		else throw new SearchEngineException("isCriterionValid : Transient Criterion : ");
	}
}
