package ter.SDK.manager;

import ter.API.ClassifierAnalyser;
import ter.API.Inspector;
import ter.SDK.controler.Controler;
import ter.SDK.view.View;

/**
 * A manager is both the view holding its children's containers and their controler. Requests it
 * cannot serve go up to its top manager.
 */
public interface Manager extends View, Controler {

    public Inspector getInspector();

    public Class getPlugin(int type);

    public void addHeritageView(ClassifierAnalyser ca);

    public void addDetailView(ClassifierAnalyser ca);

    public void addCompositionView(ClassifierAnalyser ca);

    public void addSearchView(ClassifierAnalyser ca);

    public AbstractTopManager getTopManager();

    public View getView();
}
