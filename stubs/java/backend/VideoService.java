// Stand-in for the video service the app uploads to (YouTube's uploads feed, GData API v2).
package backend;

import java.nio.charset.StandardCharsets;

/**
 * The uploads feed, served at {@code <base>feeds/api/users/default/uploads}: keeps the posted
 * video (the non-XML part of the multipart/related body), serves it at {@code <base>media/<id>}
 * and answers the Atom entry of the new video: its id and player/default.
 */
final class VideoService {

	static final String PATH = "/feeds/api/users/default/uploads";

	private VideoService() {
	}

	/** Stores an upload and returns the Atom entry that answers it. */
	static byte[] upload(Store store, String contentType, byte[] body) {
		Multipart.Part video = null;
		for (Multipart.Part part : Multipart.parse(body, Multipart.boundary(contentType))) {
			String type = part.header("content-type");
			if (type == null || !type.contains("xml"))
				video = part;
		}
		String id = "yt" + store.newId();
		store.media.put(id, video);
		String entry = "<?xml version='1.0' encoding='UTF-8'?>"
				+ "<entry xmlns='http://www.w3.org/2005/Atom'>"
				+ "<id>" + id + "</id>"
				+ "<player><default>" + store.base + "media/" + id + "</default></player>"
				+ "</entry>";
		return entry.getBytes(StandardCharsets.UTF_8);
	}
}
