/*
 * Only the plain name criterion is in the evaluated list; setName forwards to it. setNameRegExpr
 * configures the regexp criterion kept in its own field. Both select methods throw
 * UnsupportedOperationException whenever they are called.
 */
package ter.API.EngineSearch;

public class NameGroupCriterion extends GroupCriterion {

    private Criterion name_Criterion = new NameCriterion();
    private Criterion nameRegExpr_Criterion = new NameRegexpCriterion();

    public NameGroupCriterion() {
        name = "NameGroupCriterion";
        criterionList.add(name_Criterion);
    }

    public void setName(String name) {
        ((NameCriterion) name_Criterion).setNameToCompare(name);
    }

    public void setNameRegExpr(String name) {
        ((NameRegexpCriterion) nameRegExpr_Criterion).setNameToCompare(name);
    }

    public void selectStatesCriterion(Criterion c, int state) {
        throw new UnsupportedOperationException("Method selectStatesCriterion() not yet implemented.");
    }

    public void selectLogicalLinkCriterion(Criterion c, int ll) {
        throw new UnsupportedOperationException("Method selectLogicalLinkCriterion() not yet implemented.");
    }
}
