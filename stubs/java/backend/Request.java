// Stand-in for the app's backend server: the parameters of one call.
package backend;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/** One call's parameters (form-encoded or multipart/form-data), its files and its user. */
final class Request {

	final Store store;
	final Map<String, String> params = new HashMap<>();
	/** File parts of a multipart body, by field name. */
	final Map<String, Multipart.Part> files = new HashMap<>();

	Request(Store store, String contentType, byte[] body) {
		this.store = store;
		if (contentType != null && contentType.startsWith("multipart/form-data")) {
			for (Multipart.Part part : Multipart.parse(body, Multipart.boundary(contentType))) {
				String disposition = part.header("content-disposition");
				String name = Multipart.attribute(disposition, "name");
				if (Multipart.attribute(disposition, "filename") != null)
					files.put(name, part);
				else if (name != null)
					params.put(name, new String(part.body, StandardCharsets.UTF_8));
			}
		} else {
			decodeForm(new String(body, StandardCharsets.UTF_8));
		}
	}

	private void decodeForm(String text) {
		if (text.isEmpty())
			return;
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
	}

	/** The parameter, or null when it was not sent. */
	String opt(String name) {
		return params.get(name);
	}

	/** The parameter; 400 when it is missing or empty. */
	String need(String name) throws ApiException {
		String value = params.get(name);
		if (value == null || value.isEmpty())
			throw new ApiException(400, "Missing parameter: " + name);
		return value;
	}

	/** A whole number parameter; 400 when it is missing or not a number of at least {@code min}. */
	int needInt(String name, int min) throws ApiException {
		try {
			int value = Integer.parseInt(need(name).trim());
			if (value >= min)
				return value;
		} catch (NumberFormatException e) {
			// answered below
		}
		throw new ApiException(400, "Bad parameter: " + name);
	}

	/** The page asked for by "pag", from 1. */
	int page() throws ApiException {
		return needInt("pag", 1);
	}

	/** The user of the token, or null when no token or an unknown one was sent. */
	JSONObject user() {
		return store.userOfToken(params.get("token"));
	}

	/** The user of the token; 401 when no token or an unknown one was sent. */
	JSONObject needUser() throws ApiException {
		JSONObject user = user();
		if (user == null)
			throw new ApiException(401, params.get("token") == null ? "Login required" : "Unknown token");
		return user;
	}
}
