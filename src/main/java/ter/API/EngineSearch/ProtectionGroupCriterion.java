/*
 * Groups the private, public, protected and package criteria, which
 * GroupCriterion.evaluateCriterion combines through their logical links. Both select methods do
 * nothing.
 */
package ter.API.EngineSearch;

public class ProtectionGroupCriterion extends GroupCriterion {

    public ProtectionGroupCriterion() {

        name = "ProtectionGroupCriterion";
        criterionList.add(new PrivateCriterion());
        criterionList.add(new PublicCriterion());
        criterionList.add(new ProtectedCriterion());
        criterionList.add(new packageCriterion());
    }

    public void selectStatesCriterion(Criterion c, int state) {
    }

    public void selectLogicalLinkCriterion(Criterion c, int ll) {
    }
}
