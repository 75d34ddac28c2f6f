// Stand-in for the app's backend server: module "photos".
package backend;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Module "photos": albums and sub-albums, an album's photos (with those of its sub-albums,
 * newest first, paged), the last photos, one photo, likePhoto (one per user), deletePhoto (owner
 * only), uploadPhoto (multipart, field "image") and comments (photo_id).
 */
final class PhotosModule implements Module {

	@Override
	public Object handle(String method, Request req) throws ApiException, JSONException {
		Store store = req.store;
		switch (method) {
		case "getAlbumsPhotos":
			return Albums.listJson(store, Albums.children(store, "photos", null), "photos", "photo_id");
		case "getSubAlbumsPhotos": {
			JSONObject album = Albums.get(store, "photos", req.need("album_id"));
			List<JSONObject> albums = new ArrayList<>();
			if ("1".equals(req.opt("include_parent")))
				albums.add(album);
			albums.addAll(Albums.children(store, "photos", album.optString("album_id")));
			return Albums.listJson(store, albums, "photos", "photo_id");
		}
		case "getPhotosAlbum": {
			JSONObject album = Albums.get(store, "photos", req.need("album_id"));
			JSONObject answer = Store.page(list(store, Albums.items(store, "photos", "photo_id", album), req.user()), req.page());
			answer.put("album_id", album.optString("album_id"));
			answer.put("album_name", album.optString("name"));
			return answer;
		}
		case "getLastPhotosUploaded": {
			List<JSONObject> photos = list(store, Store.newestFirst(store.list("photos"), "photo_id"), req.user());
			return Store.all(photos.subList(0, Math.min(req.needInt("num_photos", 0), photos.size())));
		}
		case "getPhoto":
			return toJson(store, store.get("photos", "photo_id", req.need("photo_id"), "Photo"), req.user());
		case "likePhoto":
			Store.vote(store.get("photos", "photo_id", req.need("photo_id"), "Photo"), req.needUser());
			return true;
		case "deletePhoto": {
			JSONObject user = req.needUser();
			JSONObject photo = store.get("photos", "photo_id", req.need("photo_id"), "Photo");
			if (!photo.optString("user_id").equals(user.optString("user_id")))
				throw new ApiException(403, "Only the owner can delete this photo");
			store.remove("photos", photo);
			return true;
		}
		case "uploadPhoto": {
			JSONObject user = req.needUser();
			String title = req.need("title");
			JSONObject album = Albums.get(store, "photos", req.need("album_id"));
			Multipart.Part image = req.files.get("image");
			if (image == null)
				throw new ApiException(400, "Missing parameter: image");
			String id = store.newId();
			store.media.put("photo-" + id, image);
			JSONObject photo = Store.json("photo_id", id, "album_id", album.optString("album_id"), "title", title,
					"user_id", user.optString("user_id"), "url", store.base + "media/photo-" + id,
					"votes", 0, "voters", new JSONArray());
			store.add("photos", photo);
			return toJson(store, photo, user);
		}
		default:
			return Comments.handle(req, "photos", "photos", "photo_id", method);
		}
	}

	private static List<JSONObject> list(Store store, List<JSONObject> photos, JSONObject user) throws JSONException {
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject p : photos)
			out.add(toJson(store, p, user));
		return out;
	}

	/** A photo as the app reads it; uploaded photos point at their own bytes, seeded ones at a placeholder. */
	static JSONObject toJson(Store store, JSONObject p, JSONObject user) throws JSONException {
		String id = p.optString("photo_id");
		String url = p.has("url") ? p.optString("url") : store.image("photo-" + id);
		JSONObject owner = store.find("users", "user_id", p.optString("user_id"));
		return Store.json("photo_id", id, "photo_title", p.optString("title"),
				"album_id", p.optString("album_id"), "user_id", owner.optString("user_id"),
				"user_name", owner.optString("username"), "thumbnail", url, "photo_original", url,
				"photo_num_votes", p.optInt("votes"), "photo_num_comments", Comments.count(store, "photos", id),
				"photo_num_subcomments", Comments.countReplies(store, "photos", id),
				"is_voted", Store.hasVoted(p, user));
	}
}
