// Stand-in for the app's backend server: module "profile".
package backend;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Module "profile": getDataProfile, FBChangeUsername, insertShout, insertShoutInMap,
 * registerTokenAppDevice and setTeamNotificacion (stored per device and team).
 */
final class ProfileModule implements Module {

	@Override
	public Object handle(String method, Request req) throws ApiException, JSONException {
		Store store = req.store;
		switch (method) {
		case "getDataProfile": {
			JSONObject user = store.userByName(req.need("user_name"));
			if (user == null)
				throw new ApiException(404, "User not found");
			JSONObject me = req.user();
			return Store.json("user_id", user.optString("user_id"), "user_name", user.optString("username"),
					"user_path_photo", user.optString("photo"), "age", user.isNull("age") ? null : user.optString("age"),
					"user_rank", user.optString("rank"), "user_rank_img", store.image("rank-" + user.optString("rank").toLowerCase().replace(' ', '-')),
					"myprofile", Boolean.toString(me == user), "myfriend", "false");
		}
		case "FBChangeUsername": {
			JSONObject user = req.needUser();
			String name = req.need("new_user_name");
			JSONObject other = store.userByName(name);
			if (other != null && other != user)
				return Store.json("name_change", 0, "token", req.opt("token"), "username", user.optString("username"));
			user.put("username", name);
			return Store.json("name_change", 1, "token", req.opt("token"), "username", name);
		}
		case "insertShout":
			return addShout(req, null, null);
		case "insertShoutInMap":
			return addShout(req, coordinate(req, "lat", 90), coordinate(req, "lon", 180));
		case "registerTokenAppDevice": {
			JSONObject device = device(store, req.need("device_token"), req.need("udid_token"));
			req.need("app_name");
			req.need("os");
			return Store.json("device_token", device.optString("device_token"));
		}
		case "setTeamNotificacion": {
			JSONObject device = device(store, req.need("device_token"), req.need("udid_token"));
			String teamId = req.need("team_id");
			store.get("teams", "team_id", teamId, "Team");
			String status = req.need("status");
			if (!status.equals("0") && !status.equals("1"))
				throw new ApiException(400, "Bad parameter: status");
			device.getJSONObject("teams").put(teamId, Integer.parseInt(status));
			return Store.json("team_id", teamId, "status", Integer.parseInt(status));
		}
		default:
			throw new ApiException(404, "Unknown method: profile/" + method);
		}
	}

	/** The device, made on first use. */
	static JSONObject device(Store store, String deviceToken, String udidToken) throws JSONException {
		JSONObject device = store.devices.get(deviceToken);
		if (device == null) {
			device = Store.json("device_token", deviceToken, "teams", new JSONObject());
			store.devices.put(deviceToken, device);
		}
		device.put("udid_token", udidToken);
		return device;
	}

	private static Double coordinate(Request req, String name, double limit) throws ApiException {
		try {
			double value = Double.parseDouble(req.need(name).trim());
			if (Math.abs(value) <= limit)
				return value;
		} catch (NumberFormatException e) {
			// answered below
		}
		throw new ApiException(400, "Bad parameter: " + name);
	}

	private static JSONObject addShout(Request req, Double lat, Double lon) throws ApiException, JSONException {
		JSONObject user = req.needUser();
		JSONObject shout = Store.json("shout_id", req.store.newId(), "user_id", user.optString("user_id"),
				"body", req.need("body"), "lat", lat, "lon", lon);
		req.store.add("shouts", shout);
		return MainModule.toJson(req.store, shout);
	}
}
