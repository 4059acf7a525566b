/*
 * Tests a reflected member against a static-modifier filter whose mode comes from the inherited
 * isActive field.
 */
package ter.API.EngineSearch;

import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

public class StaticCriterion extends Criterion{

	public StaticCriterion() {
		name="static";
	}

	// isActive : 1 = must be static, 2 = must not be static, 3 = any
	public boolean isCriterionValid(Member member) throws SearchEngineException{
		// Modes are checked one by one, and any other value, such as 0, throws.
		if (isActive == 2)
			return !Modifier.isStatic(member.getModifiers());
		else if (isActive == 1)
			return Modifier.isStatic(member.getModifiers());
		else if (isActive == 3)
			return true;
		else throw new SearchEngineException("isCriterionValid : Static Criterion : ");
	}

}
