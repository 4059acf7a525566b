package ter.API.EngineSearch;

import java.lang.reflect.Member;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * A named, ordered list of criteria evaluated from first to last.
 */
public abstract class GroupCriterion {

    protected String name = "Undefined";
    protected ArrayList criterionList = new ArrayList();

    public String getName() {
        return name;
    }

    public void addCriterion(Criterion c) {
        criterionList.add(c);
    }

    abstract public void selectStatesCriterion(Criterion c, int state);

    abstract public void selectLogicalLinkCriterion(Criterion c, int ll);

    public ArrayList getCriterion() {
        return criterionList;
    }

    public boolean evaluateCriterion(Member m) throws SearchEngineException {
        // An empty list accepts every member. Otherwise the start is neutral for the first link:
        // true before an AND, false before an OR, so a group of OR-linked criteria needs one to
        // hold.
        boolean res = criterionList.isEmpty() || ((Criterion) criterionList.get(0)).getLogicalLink() != 5;
        Iterator iter = criterionList.iterator();
        while (iter.hasNext()) {
            Criterion item = (Criterion) iter.next();
            // logical link 4 is AND, 5 is OR
            if (item.getLogicalLink() == 4) {
                // && and || short-circuit, so isCriterionValid is skipped once res already decides
                // the result.
                res = res && item.isCriterionValid(m);
            } else if (item.getLogicalLink() == 5) {
                res = res || item.isCriterionValid(m);
            } else {
                throw new SearchEngineException("evaluateCriterion : bad logical link");
            }
        }
        return res;

    }
}
