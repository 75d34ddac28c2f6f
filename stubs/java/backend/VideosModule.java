// Stand-in for the app's backend server: module "videos".
package backend;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Module "videos": albums and sub-albums, an album's videos (with those of its sub-albums, newest
 * first, paged), the last videos, one video, likeVideo (one per user), deleteVideo (owner only),
 * uploadVideo (album_id, title, link: the player URL of the video service) and comments (video_id).
 */
final class VideosModule implements Module {

	/** How many videos getLastVideosUploaded answers (the request sends no count). */
	static final int LAST_COUNT = 100;

	@Override
	public Object handle(String method, Request req) throws ApiException, JSONException {
		Store store = req.store;
		switch (method) {
		case "getAlbumsVideos":
			return Albums.listJson(store, Albums.children(store, "videos", null), "videos", "video_id");
		case "getSubAlbumsVideos": {
			JSONObject album = Albums.get(store, "videos", req.need("album_id"));
			return Albums.listJson(store, Albums.children(store, "videos", album.optString("album_id")), "videos", "video_id");
		}
		case "getVideosAlbum": {
			JSONObject album = Albums.get(store, "videos", req.need("album_id"));
			JSONObject answer = Store.page(list(store, Albums.items(store, "videos", "video_id", album), req.user()), req.page());
			answer.put("album_id", album.optString("album_id"));
			answer.put("album_name", album.optString("name"));
			return answer;
		}
		case "getLastVideosUploaded": {
			List<JSONObject> videos = list(store, Store.newestFirst(store.list("videos"), "video_id"), req.user());
			return Store.all(videos.subList(0, Math.min(LAST_COUNT, videos.size())));
		}
		case "getVideo":
			return toJson(store, store.get("videos", "video_id", req.need("video_id"), "Video"), req.user());
		case "likeVideo":
			Store.vote(store.get("videos", "video_id", req.need("video_id"), "Video"), req.needUser());
			return true;
		case "deleteVideo": {
			JSONObject user = req.needUser();
			JSONObject video = store.get("videos", "video_id", req.need("video_id"), "Video");
			if (!video.optString("user_id").equals(user.optString("user_id")))
				throw new ApiException(403, "Only the owner can delete this video");
			store.remove("videos", video);
			return true;
		}
		case "uploadVideo": {
			JSONObject user = req.needUser();
			JSONObject album = Albums.get(store, "videos", req.need("album_id"));
			JSONObject video = Store.json("video_id", store.newId(), "album_id", album.optString("album_id"),
					"title", req.need("title"), "user_id", user.optString("user_id"), "url", req.need("link"),
					"votes", 0, "voters", new JSONArray());
			store.add("videos", video);
			return toJson(store, video, user);
		}
		default:
			return Comments.handle(req, "videos", "videos", "video_id", method);
		}
	}

	private static List<JSONObject> list(Store store, List<JSONObject> videos, JSONObject user) throws JSONException {
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject v : videos)
			out.add(toJson(store, v, user));
		return out;
	}

	/** A video as the app reads it; the thumbnail is a placeholder image. */
	static JSONObject toJson(Store store, JSONObject v, JSONObject user) throws JSONException {
		String id = v.optString("video_id");
		JSONObject owner = store.find("users", "user_id", v.optString("user_id"));
		return Store.json("video_id", id, "video_title", v.optString("title"),
				"album_id", v.optString("album_id"), "user_id", owner.optString("user_id"),
				"user_name", owner.optString("username"), "video_url", v.optString("url"),
				"thumbnail", store.image("video-" + id), "video_num_votes", v.optInt("votes"),
				"video_num_comments", Comments.count(store, "videos", id), "is_voted", Store.hasVoted(v, user));
	}
}
