// Stand-in for the app's backend server: photo and video albums.
package backend;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/** Albums of one type ("photos" or "videos"), with sub-albums through "parent_id". */
final class Albums {

	private Albums() {
	}

	/** The album of that type; 404 otherwise. */
	static JSONObject get(Store store, String type, String albumId) throws ApiException {
		JSONObject album = store.find("albums", "album_id", albumId);
		if (album == null || !album.optString("type").equals(type))
			throw new ApiException(404, "Album not found");
		return album;
	}

	/** The albums of a type under a parent (parentId null: the top albums). */
	static List<JSONObject> children(Store store, String type, String parentId) {
		List<JSONObject> found = new ArrayList<>();
		for (JSONObject a : store.list("albums"))
			if (a.optString("type").equals(type)
					&& (parentId == null ? a.isNull("parent_id") : a.optString("parent_id").equals(parentId)))
				found.add(a);
		return found;
	}

	/** The album's id and the ids of all albums below it. */
	static Set<String> tree(Store store, JSONObject album) {
		Set<String> ids = new HashSet<>();
		ids.add(album.optString("album_id"));
		for (JSONObject child : children(store, album.optString("type"), album.optString("album_id")))
			ids.addAll(tree(store, child));
		return ids;
	}

	/** The items (of {@code section}) in the album and the albums below it, newest first. */
	static List<JSONObject> items(Store store, String section, String idKey, JSONObject album) {
		Set<String> ids = tree(store, album);
		List<JSONObject> found = new ArrayList<>();
		for (JSONObject item : store.list(section))
			if (ids.contains(item.optString("album_id")))
				found.add(item);
		return Store.newestFirst(found, idKey);
	}

	/** An album as the app reads it; album_count_pic counts its items and those of its sub-albums. */
	static JSONObject toJson(Store store, JSONObject album, String section, String idKey) throws JSONException {
		return Store.json("album_id", album.optString("album_id"), "album_name", album.optString("name"),
				"album_count_pic", items(store, section, idKey, album).size(),
				"thumbnail", store.image("album-" + album.optString("album_id")));
	}

	/** Albums as the app reads them, in a list answer. */
	static JSONObject listJson(Store store, List<JSONObject> albums, String section, String idKey) throws JSONException {
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject a : albums)
			out.add(toJson(store, a, section, idKey));
		return Store.all(out);
	}
}
