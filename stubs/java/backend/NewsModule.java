// Stand-in for the app's backend server: module "news".
package backend;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** Module "news": getList (newest first, paged), getDetail, likeIT (one per user) and comments (news_id). */
final class NewsModule implements Module {

	@Override
	public Object handle(String method, Request req) throws ApiException, JSONException {
		Store store = req.store;
		switch (method) {
		case "getList": {
			List<JSONObject> out = new ArrayList<>();
			for (JSONObject news : Store.newestFirst(store.list("news"), "news_id"))
				out.add(toJson(store, news, req.user()));
			return Store.page(out, req.page());
		}
		case "getDetail":
			return toJson(store, store.get("news", "news_id", req.need("news_id"), "News"), req.user());
		case "likeIT": {
			JSONObject user = req.needUser();
			Store.vote(store.get("news", "news_id", req.need("news_id"), "News"), user);
			return true;
		}
		default:
			return Comments.handle(req, "news", "news", "news_id", method);
		}
	}

	/** A news item as the app reads it; is_voted is for the token's user. */
	static JSONObject toJson(Store store, JSONObject news, JSONObject user) throws JSONException {
		String id = news.optString("news_id");
		return Store.json("news_id", id, "news_title", news.optString("title"), "news_body", news.optString("body"),
				"news_date", news.optString("date"), "news_user_id", news.optString("author_id"),
				"news_user_name", news.optString("author"), "news_src", news.optString("src"),
				"news_votes", news.optInt("votes"), "news_num_comments", Comments.count(store, "news", id),
				"thumbnail", store.image("news-" + id + "-thumb"), "full_photo", store.image("news-" + id),
				"news_photo", store.image("news-" + id), "is_voted", Store.hasVoted(news, user));
	}
}
