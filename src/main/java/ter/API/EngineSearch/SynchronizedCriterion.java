/*
 * Tests a reflected member against a synchronized-modifier filter, reading the wanted mode from
 * the inherited isActive field.
 */
package ter.API.EngineSearch;

import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

public class SynchronizedCriterion extends Criterion {

	public SynchronizedCriterion() {
		name="synchronized";
	}

	// isActive : 1 = must be synchronized, 2 = must not be synchronized, 3 = any
	public boolean isCriterionValid(Member member) throws SearchEngineException{
		// Mode 3 skips the modifier check entirely, and a mode outside 1 to 3 throws
		// SearchEngineException.
		if (isActive == 2)
			return !Modifier.isSynchronized(member.getModifiers());
		else if (isActive == 1)
			return Modifier.isSynchronized(member.getModifiers());
		else if (isActive == 3)
			return true;
		else throw new SearchEngineException("isCriterionValid : Synchronized Criterion : ");
	}
}
