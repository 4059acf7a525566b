package ter.SDK.view;

import ter.SDK.PluginTypes;

/**
 * Base of the composition views.
 */
public abstract class CompositionView extends AbstractView
{
    public int getType()
    {
        return PluginTypes.COMPOSITION_VIEW;
    }
}
