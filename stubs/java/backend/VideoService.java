// Stand-in for the video service the app uploads to (YouTube's uploads feed, GData API v2).
package backend;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The uploads feed, served at {@code <base>feeds/api/users/default/uploads}: keeps the posted
 * video (the raw body, or the non-XML part of a multipart/related body whose Atom part gives the
 * title; else the Slug header does), serves it at {@code <base>media/<id>} and answers the Atom
 * entry of the new video: id, title, description, player/default and an alternate link.
 */
final class VideoService {

	static final String PATH = "/feeds/api/users/default/uploads";

	private static final Pattern TITLE = Pattern.compile("<media:title[^>]*>(.*?)</media:title>", Pattern.DOTALL);
	private static final Pattern DESCRIPTION = Pattern.compile("<media:description[^>]*>(.*?)</media:description>", Pattern.DOTALL);

	private VideoService() {
	}

	/** Stores an upload and returns the Atom entry that answers it. */
	static byte[] upload(Store store, String contentType, String slug, byte[] body) {
		Multipart.Part video = new Multipart.Part();
		video.headers.put("content-type", contentType);
		video.body = body;
		String title = slug;
		String description = "";
		if (contentType != null && contentType.startsWith("multipart/")) {
			for (Multipart.Part part : Multipart.parse(body, Multipart.boundary(contentType))) {
				String type = part.header("content-type");
				if (type != null && type.contains("xml")) {
					String atom = new String(part.body, StandardCharsets.UTF_8);
					title = find(TITLE, atom, title);
					description = find(DESCRIPTION, atom, description);
				} else {
					video = part;
				}
			}
		}
		String id = "yt" + store.newId();
		store.media.put(id, video);
		String player = store.base + "media/" + id;
		String entry = "<?xml version='1.0' encoding='UTF-8'?>"
				+ "<entry xmlns='http://www.w3.org/2005/Atom' xmlns:media='http://search.yahoo.com/mrss/'"
				+ " xmlns:yt='http://gdata.youtube.com/schemas/2007'>"
				+ "<id>" + id + "</id>"
				+ "<title>" + escape(title == null ? "Video" : title) + "</title>"
				+ "<description>" + escape(description) + "</description>"
				+ "<player><default>" + escape(player) + "</default></player>"
				+ "<link rel='alternate' type='text/html' href='" + escape(player) + "'/>"
				+ "<media:group><media:player url='" + escape(player) + "'/><yt:videoid>" + id + "</yt:videoid></media:group>"
				+ "</entry>";
		return entry.getBytes(StandardCharsets.UTF_8);
	}

	private static String find(Pattern pattern, String xml, String otherwise) {
		Matcher m = pattern.matcher(xml);
		return m.find() ? m.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
				.replace("&apos;", "'").replace("&amp;", "&") : otherwise;
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&apos;").replace("\"", "&quot;");
	}
}
