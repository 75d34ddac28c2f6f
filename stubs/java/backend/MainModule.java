// Stand-in for the app's backend server: module "main".
package backend;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** Module "main": getShouts (all shouts) and getShoutsInMap (those with a place), newest first. */
final class MainModule implements Module {

	@Override
	public Object handle(String method, Request req) throws ApiException, JSONException {
		boolean inMap;
		switch (method) {
		case "getShouts":
			inMap = false;
			break;
		case "getShoutsInMap":
			inMap = true;
			break;
		default:
			throw new ApiException(404, "Unknown method: main/" + method);
		}
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject shout : Store.newestFirst(req.store.list("shouts"), "shout_id"))
			if (!inMap || !shout.isNull("lat"))
				out.add(toJson(req.store, shout));
		return Store.all(out);
	}

	/** A shout as the app reads it; lat and lon are null for a shout without a place. */
	static JSONObject toJson(Store store, JSONObject shout) throws JSONException {
		JSONObject user = store.find("users", "user_id", shout.optString("user_id"));
		JSONObject site = store.site();
		return Store.json("shout_body", shout.optString("body"), "user_id", user.optString("user_id"),
				"user_name", user.optString("username"), "user_photo", user.optString("photo"), "user_status", "true",
				"lat", shout.isNull("lat") ? null : shout.opt("lat"), "lon", shout.isNull("lon") ? null : shout.opt("lon"),
				"site_id", site.optString("site_id"), "site_name", site.optString("site_name"),
				"site_shield", site.optString("site_shield"), "site_url", site.optString("site_url"));
	}
}
