package ter.API.EngineSearch;

/**
 * Raised by the search engines and their criteria on an invalid state or link.
 */
public class SearchEngineException extends Exception {

	public SearchEngineException(String message) {
		super(message);
	}
}
