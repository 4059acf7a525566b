/*
 * Base for managers that sit below a top manager: requests for the inspector, a plugin class, or a
 * new heritage, detail, composition or search view are forwarded to the parent given to the
 * constructor. These calls climb the parent chain until they reach an AbstractTopManager, which
 * answers them itself. A manager also serves as its own View, returning itself from getView and
 * its own name as the default view.
 */
package ter.SDK.manager;

import ter.API.ClassifierAnalyser;
import ter.API.Inspector;
import ter.SDK.PluginTypes;
import ter.SDK.view.View;

public abstract class  AbstractManager implements Manager {
    private Manager topManager;

    public void listenToView(){}

    public View getView() {return this;}

    public ClassifierAnalyser getClassifierAnalyser() {return null;}

    public void setClassifierAnalyser(ClassifierAnalyser ca) {}


    public String getDefaultView(){return getName();}

    /**
     * AbstractTopManager overrides this with TOP_MANAGER.
     */
    public int getType() {return PluginTypes.MANAGER;}
    public AbstractManager(Manager parent) {
        topManager = parent ;
    }

    public boolean isControlable(View v) {
        if (v.getName().compareTo(getName()) == 0) { return true;}
        else return false;
    }

    public Inspector getInspector() {
        return topManager.getInspector() ;
    }

    public Class getPlugin(int type){
        return topManager.getPlugin(type) ;
    }

    public void addHeritageView(ClassifierAnalyser ca) {
        topManager.addHeritageView(ca);
    }

    public void addDetailView(ClassifierAnalyser ca) {
        topManager.addDetailView(ca);
    }


    public void addCompositionView(ClassifierAnalyser ca) {
        topManager.addCompositionView(ca);
    }

    public void addSearchView(ClassifierAnalyser ca) {
        topManager.addSearchView(ca);
    }

    public AbstractTopManager getTopManager() {
        return topManager.getTopManager() ;
    }
}
