package ter.SDK.controler;

import ter.SDK.PluginTypes;
import ter.SDK.view.DetailView;

/**
 * Base of the detail controlers: the view they listen to.
 */
public abstract class DetailControler extends AbstractControler {

	protected DetailView detailView;

	public int getType() {
		return PluginTypes.DETAIL_CONTROLER;
	}
}
