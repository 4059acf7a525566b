package ter.SDK.view;

import java.awt.Container;

import ter.API.ClassifierAnalyser;
import ter.SDK.Plugin;

/**
 * A view shows one analysed classifier in its container.
 */
public interface View extends Plugin
{
    public Container getViewContainer();

    public ClassifierAnalyser getClassifierAnalyser();

    public void setClassifierAnalyser(ClassifierAnalyser ca);
}
