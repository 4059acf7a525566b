/*
 * Groups the final and static criteria for GroupCriterion.evaluateCriterion; both select methods
 * do nothing.
 */
package ter.API.EngineSearch;

public class RangeGroupCriterion extends GroupCriterion {

    public RangeGroupCriterion() {
        name = "RangeGroupCriterion";
        criterionList.add(new FinalCriterion());
        criterionList.add(new StaticCriterion());
    }

    public void selectStatesCriterion(Criterion c, int state) {
    }

    public void selectLogicalLinkCriterion(Criterion c, int ll) {
    }
}
