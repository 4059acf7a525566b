package ter.SDK.controler;

import ter.SDK.PluginTypes;
import ter.SDK.view.CompositionView;

/**
 * Base of the composition controlers: the view they listen to.
 */
public abstract class CompositionControler extends AbstractControler {

	protected CompositionView compositionView;

	public int getType() {
		return PluginTypes.COMPOSITION_CONTROLER;
	}
}
