// Stand-in for the app's backend server: one module of its API.
package backend;

import org.json.JSONException;

/** The handlers of one API module, called as {@code POST <base><module>/<method>}. */
interface Module {

	/**
	 * Does the work of one call and returns what goes under "data" (a JSONObject or a Boolean);
	 * throws ApiException for an error answer, with 404 for an unknown method.
	 */
	Object handle(String method, Request req) throws ApiException, JSONException;
}
