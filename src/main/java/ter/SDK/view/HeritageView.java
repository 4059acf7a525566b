package ter.SDK.view;

import ter.SDK.PluginTypes;

/**
 * Base of the heritage views.
 */
public abstract class HeritageView extends AbstractView
{
    public int getType()
    {
        return PluginTypes.HERITAGE_VIEW;
    }
}
