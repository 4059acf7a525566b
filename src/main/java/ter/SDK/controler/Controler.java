package ter.SDK.controler;

import ter.SDK.Plugin;
import ter.SDK.view.View;

/**
 * A controler listens to the components of a view and acts through its manager.
 */
public interface Controler extends Plugin {

	public void listenToView();

	public boolean isControlable(View v);

	public String getDefaultView();
}
