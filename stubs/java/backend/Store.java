// Stand-in for the app's backend server: its in-memory data and the helpers its modules share.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's data, seeded from the data file (with "{base}" replaced by the server's base URL),
 * plus tokens, devices and uploaded files; and the answer, paging and lookup helpers.
 */
final class Store {

	/** Items per page of every list that takes "pag". */
	static final int PAGE_SIZE = 10;

	final String base;
	final JSONObject data;
	/** Token to user id; seeded from the users' "token" fields. */
	final Map<String, String> tokens = new HashMap<>();
	/** Push devices by device_token: udid_token and "teams" (team id to 0/1). */
	final Map<String, JSONObject> devices = new HashMap<>();
	/** Uploaded files served under {@code <base>media/<key>}. */
	final Map<String, Multipart.Part> media = new HashMap<>();
	private int nextId = 1000;
	private int nextToken = 1;

	Store(String base, String dataText) throws JSONException {
		this.base = base;
		data = new JSONObject(dataText.replace("{base}", base));
		for (JSONObject user : list("users"))
			if (user.has("token"))
				tokens.put(user.getString("token"), user.getString("user_id"));
	}

	/** The objects of a section, in a new list (the objects themselves are live). */
	List<JSONObject> list(String section) {
		JSONArray array = data.optJSONArray(section);
		List<JSONObject> items = new ArrayList<>();
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(array.optJSONObject(i));
		return items;
	}

	/** Adds an object to a section. */
	void add(String section, JSONObject item) {
		data.optJSONArray(section).put(item);
	}

	/** Removes an object from a section. */
	void remove(String section, JSONObject item) {
		JSONArray array = data.optJSONArray(section);
		for (int i = 0; i < array.length(); i++)
			if (array.opt(i) == item)
				array.remove(i);
	}

	/** The object of a section whose {@code key} is {@code id}, or null. */
	JSONObject find(String section, String key, String id) {
		for (JSONObject item : list(section))
			if (item.optString(key).equals(id))
				return item;
		return null;
	}

	/** Like find; 404 "<what> not found" when there is none. */
	JSONObject get(String section, String key, String id, String what) throws ApiException {
		JSONObject item = find(section, key, id);
		if (item == null)
			throw new ApiException(404, what + " not found");
		return item;
	}

	/** A new id for an added item, above every seeded id. */
	String newId() {
		return Integer.toString(nextId++);
	}

	/** Now, in the data file's date format. */
	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
	}

	/** The URL of a placeholder image. */
	String image(String name) {
		return base + "img/" + name + ".png";
	}

	JSONObject site() {
		return data.optJSONObject("site");
	}

	/** The user of a token, or null. */
	JSONObject userOfToken(String token) {
		return token == null ? null : find("users", "user_id", tokens.get(token));
	}

	JSONObject userByName(String username) {
		for (JSONObject user : list("users"))
			if (user.optString("username").equalsIgnoreCase(username))
				return user;
		return null;
	}

	/** A new token for the user. */
	String newToken(JSONObject user) {
		String token = "tok-" + user.optString("user_id") + "-" + nextToken++;
		tokens.put(token, user.optString("user_id"));
		return token;
	}

	/** Whether the user's id is in the item's "voters". */
	static boolean hasVoted(JSONObject item, JSONObject user) {
		JSONArray voters = item.optJSONArray("voters");
		for (int i = 0; user != null && voters != null && i < voters.length(); i++)
			if (voters.optString(i).equals(user.optString("user_id")))
				return true;
		return false;
	}

	/** Counts one vote of the user in "votes" and "voters"; 409 when the user already voted. */
	static void vote(JSONObject item, JSONObject user) throws ApiException, JSONException {
		if (hasVoted(item, user))
			throw new ApiException(409, "Already voted");
		if (!item.has("voters"))
			item.put("voters", new JSONArray());
		item.getJSONArray("voters").put(user.optString("user_id"));
		item.put("votes", item.optInt("votes") + 1);
	}

	/** Sorts items newest first: higher numeric id first. */
	static List<JSONObject> newestFirst(List<JSONObject> items, String idKey) {
		items.sort((a, b) -> Long.compare(Long.parseLong(b.optString(idKey)), Long.parseLong(a.optString(idKey))));
		return items;
	}

	/** A JSONObject from key/value pairs; a null value becomes JSON null. */
	static JSONObject json(Object... keysAndValues) throws JSONException {
		JSONObject o = new JSONObject();
		for (int i = 0; i < keysAndValues.length; i += 2)
			o.put((String) keysAndValues[i], keysAndValues[i + 1] == null ? JSONObject.NULL : keysAndValues[i + 1]);
		return o;
	}

	/** A whole list: {"records":N,"collection":[...]}. */
	static JSONObject all(List<JSONObject> items) throws JSONException {
		return json("records", items.size(), "collection", new JSONArray(items));
	}

	/** One page (from 1) of a list: {"records":N,"items_page":PAGE_SIZE,"collection":[...]}. */
	static JSONObject page(List<JSONObject> items, int pag) throws JSONException {
		int from = Math.min((pag - 1) * PAGE_SIZE, items.size());
		int to = Math.min(from + PAGE_SIZE, items.size());
		return json("records", items.size(), "items_page", PAGE_SIZE, "collection", new JSONArray(items.subList(from, to)));
	}

	/** The answer of a call that worked. */
	static JSONObject answer(Object data) throws JSONException {
		return json("status", json("code", 200, "message", "OK"), "data", data);
	}

	/** The answer of a call that failed: its code and message, and no data. */
	static JSONObject failure(int code, String message) {
		try {
			return json("status", json("code", code, "message", message));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
