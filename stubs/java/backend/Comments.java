// Stand-in for the app's backend server: comments and replies of news, matches, photos and videos.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The comment calls every commentable module shares: getComments and insertComment (by item_id),
 * getSubComments and insertSubComment (by comment_id). Comments are newest first and paged by
 * "pag"; a comment's replies all come on the page asked, oldest first.
 */
final class Comments {

	private Comments() {
	}

	/**
	 * Answers a comment call of {@code module}, whose items sit in {@code section} under
	 * {@code idKey}; 404 when the method is not a comment call.
	 */
	static Object handle(Request req, String module, String section, String idKey, String method)
			throws ApiException, JSONException {
		Store store = req.store;
		switch (method) {
		case "getComments": {
			String itemId = req.need("item_id");
			store.get(section, idKey, itemId, "Item");
			return Store.page(toJson(store, list(store, module, itemId, null)), req.page());
		}
		case "insertComment": {
			JSONObject user = req.needUser();
			String itemId = req.need("item_id");
			store.get(section, idKey, itemId, "Item");
			return toJson(store, add(store, module, itemId, null, user, req.need("body")));
		}
		case "getSubComments": {
			JSONObject parent = store.get("comments", "comment_id", req.need("comment_id"), "Comment");
			List<JSONObject> replies = toJson(store, list(store, parent.optString("module"), parent.optString("item_id"),
					parent.optString("comment_id")));
			// All the replies come on the page asked, as a conversation: the newest reply comes last.
			Collections.reverse(replies);
			return Store.all(replies);
		}
		case "insertSubComment": {
			JSONObject user = req.needUser();
			JSONObject parent = store.get("comments", "comment_id", req.need("comment_id"), "Comment");
			return toJson(store, add(store, parent.optString("module"), parent.optString("item_id"),
					parent.optString("comment_id"), user, req.need("body")));
		}
		default:
			throw new ApiException(404, "Unknown method: " + module + "/" + method);
		}
	}

	/** The comments of an item (parentId null) or the replies to a comment, newest first. */
	static List<JSONObject> list(Store store, String module, String itemId, String parentId) {
		List<JSONObject> found = new ArrayList<>();
		for (JSONObject c : store.list("comments"))
			if (c.optString("module").equals(module) && c.optString("item_id").equals(itemId)
					&& (parentId == null ? c.isNull("parent_id") : c.optString("parent_id").equals(parentId)))
				found.add(c);
		return Store.newestFirst(found, "comment_id");
	}

	/** Number of comments of an item, without replies. */
	static int count(Store store, String module, String itemId) {
		return list(store, module, itemId, null).size();
	}

	/** Number of replies to all comments of an item. */
	static int countReplies(Store store, String module, String itemId) {
		int n = 0;
		for (JSONObject c : list(store, module, itemId, null))
			n += list(store, module, itemId, c.optString("comment_id")).size();
		return n;
	}

	private static JSONObject add(Store store, String module, String itemId, String parentId, JSONObject user,
			String body) throws JSONException {
		JSONObject c = Store.json("comment_id", store.newId(), "module", module, "item_id", itemId,
				"parent_id", parentId, "user_id", user.optString("user_id"), "body", body, "date", Store.now());
		store.add("comments", c);
		return c;
	}

	private static List<JSONObject> toJson(Store store, List<JSONObject> comments) throws JSONException {
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject c : comments)
			out.add(toJson(store, c));
		return out;
	}

	/** A comment as the app reads it. */
	static JSONObject toJson(Store store, JSONObject c) throws JSONException {
		JSONObject user = store.find("users", "user_id", c.optString("user_id"));
		return Store.json("comment_id", c.optString("comment_id"), "comment_body", c.optString("body"),
				"comment_date", c.optString("date"), "user_id", c.optString("user_id"),
				"comment_name_author", user.optString("username"), "comment_photo_author", user.optString("photo"),
				"num_subcomments", list(store, c.optString("module"), c.optString("item_id"), c.optString("comment_id")).size());
	}
}
