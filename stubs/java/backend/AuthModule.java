// Stand-in for the app's backend server: module "auth".
package backend;

import org.json.JSONException;
import org.json.JSONObject;

/** Module "auth": login (checks the password), signUp, FBLogin (by Facebook id) and logout. */
final class AuthModule implements Module {

	@Override
	public Object handle(String method, Request req) throws ApiException, JSONException {
		Store store = req.store;
		switch (method) {
		case "login": {
			JSONObject user = store.userByName(req.need("username"));
			if (user == null || !user.optString("password").equals(req.need("password")))
				throw new ApiException(401, "Wrong user name or password");
			return session(store, user, 0);
		}
		case "signUp": {
			String username = req.need("username");
			String email = req.need("email");
			String password = req.need("password");
			req.need("name");
			req.need("surnames");
			if (!password.equals(req.need("password2")))
				throw new ApiException(400, "The passwords are different");
			if (store.userByName(username) != null)
				throw new ApiException(409, "User name already taken");
			if (store.find("users", "email", email) != null)
				throw new ApiException(409, "Email already registered");
			JSONObject user = newUser(store, username, email);
			user.put("password", password);
			return Store.json("user_id", user.optString("user_id"), "username", username);
		}
		case "FBLogin": {
			String fbId = req.need("fb_id");
			JSONObject user = store.find("users", "fb_id", fbId);
			if (user != null)
				return session(store, user, 0);
			String first = req.opt("fb_nombre") == null ? "" : req.opt("fb_nombre");
			String name = first.replaceAll("[^A-Za-z0-9]", "");
			if (name.isEmpty())
				name = "fan";
			String username = name;
			for (int n = 2; store.userByName(username) != null; n++)
				username = name + n;
			user = newUser(store, username, req.opt("fb_email"));
			user.put("fb_id", fbId);
			return session(store, user, 1);
		}
		case "logout":
			req.needUser();
			store.tokens.remove(req.opt("token"));
			return true;
		default:
			throw new ApiException(404, "Unknown method: auth/" + method);
		}
	}

	private static JSONObject newUser(Store store, String username, String email) throws JSONException {
		String id = store.newId();
		JSONObject user = Store.json("user_id", id, "username", username, "email", email, "age", null,
				"rank", "Supporter", "photo", store.image("avatar-" + id), "bets", new JSONObject());
		store.add("users", user);
		return user;
	}

	/** A new session of the user: token, username, user_id, new_user. */
	private static JSONObject session(Store store, JSONObject user, int newUser) throws JSONException {
		return Store.json("token", store.newToken(user), "username", user.optString("username"),
				"user_id", user.optString("user_id"), "new_user", newUser);
	}
}
