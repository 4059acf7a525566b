package ter.SDK;

/**
 * A class the Plugins menu can offer: its type is one of the PluginTypes codes.
 */
public interface Plugin {

	public int getType();

	public String getName();
}
