package ter.SDK.view;

import ter.SDK.PluginTypes;

/**
 * Base of the detail views.
 */
public abstract class DetailView extends AbstractView
{
    public int getType()
    {
        return PluginTypes.DETAIL_VIEW;
    }
}
