/*
 * Root of the manager chain, holding the Inspector and a PluginSettings table that maps plugin
 * type numbers to classes. It answers the calls that AbstractManager forwards upward. Its parent
 * is null, so each forwarding method is either overridden here or declared abstract for subclasses
 * to route. getPlugin throws NullPointerException when no class is registered for a type, instead
 * of returning null.
 */
package ter.SDK.manager;

import ter.API.ClassifierAnalyser;
import ter.API.Inspector;
import ter.SDK.PluginSettings;
import ter.SDK.PluginTypes;

public abstract class  AbstractTopManager extends AbstractManager{
    private Inspector inspector;
    private PluginSettings viewAndControler;

    public AbstractTopManager(Inspector inspector, PluginSettings pSets) {
        super(null);
        this.inspector = inspector;
        viewAndControler = pSets;
    }

    public int getType() {return PluginTypes.TOP_MANAGER;}

    public Inspector getInspector() {
        return inspector;
    }

    public void setPlugin(int type, Class clazz) {viewAndControler.put(type, clazz);}

    public void setPlugin(Integer type, Class clazz) {viewAndControler.put(type, clazz);}

    public Class getPlugin(int type) {
        Class res = viewAndControler.get(type);
        if(res == null) throw new NullPointerException();
        return res;
    }

    public abstract void addHeritageView(ClassifierAnalyser ca);

    public abstract void addDetailView(ClassifierAnalyser ca);

    public abstract void addCompositionView(ClassifierAnalyser ca);

    public abstract void addSearchView(ClassifierAnalyser ca);

    public AbstractTopManager getTopManager() {
        return this;
    }
}
