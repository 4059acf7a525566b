package ter.SDK.controler;

import ter.SDK.PluginTypes;
import ter.SDK.view.HeritageView;

/**
 * Base of the heritage controlers: the view they listen to.
 */
public abstract class HeritageControler extends AbstractControler {

	protected HeritageView heritageView;

	public int getType() {
		return PluginTypes.HERITAGE_CONTROLER;
	}
}
