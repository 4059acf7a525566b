/*
 * Groups the constructor, field and method criteria. GroupCriterion.evaluateCriterion combines
 * them through their logical links, and both select methods do nothing.
 */
package ter.API.EngineSearch;

public class MembersGroupCriterion extends GroupCriterion {

    public MembersGroupCriterion() {
        name = "MembersGroupCriterion";
        criterionList.add(new ConstructorCriterion());
        criterionList.add(new FieldCriterion());
        criterionList.add(new MethodCriterion());

    }

    public void selectStatesCriterion(Criterion c, int state) {
    }

    public void selectLogicalLinkCriterion(Criterion c, int ll) {
    }
}
