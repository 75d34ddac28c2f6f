// Stand-in for the app's backend server: reads multipart bodies (photo and video uploads).
package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Splits a multipart body (form-data or related) into its parts. */
final class Multipart {

	/** One part: its headers, with lower-case names, and its bytes. */
	static final class Part {
		final Map<String, String> headers = new HashMap<>();
		byte[] body;

		String header(String name) {
			return headers.get(name);
		}
	}

	private Multipart() {
	}

	/** The boundary named in a Content-Type header, or null. */
	static String boundary(String contentType) {
		return attribute(contentType, "boundary");
	}

	/** The value of {@code name=value} or {@code name="value"} in a header, or null. */
	static String attribute(String header, String name) {
		if (header == null)
			return null;
		for (String item : header.split(";")) {
			item = item.trim();
			if (item.startsWith(name + "=")) {
				String value = item.substring(name.length() + 1);
				if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\""))
					value = value.substring(1, value.length() - 1);
				return value;
			}
		}
		return null;
	}

	/** The parts of a body; none when the boundary is null. */
	static List<Part> parse(byte[] body, String boundary) {
		List<Part> parts = new ArrayList<>();
		if (boundary == null)
			return parts;
		// ISO-8859-1 maps each byte to one char, so positions in the text are positions in the bytes.
		String text = new String(body, StandardCharsets.ISO_8859_1);
		String delimiter = "--" + boundary;
		int pos = text.indexOf(delimiter);
		while (pos >= 0 && !text.startsWith("--", pos + delimiter.length())) {
			int start = text.indexOf("\r\n", pos) + 2;
			int end = text.indexOf("\r\n" + delimiter, start);
			int split = text.indexOf("\r\n\r\n", start);
			if (start < 2 || end < 0 || split < 0 || split > end)
				break;
			Part part = new Part();
			for (String line : text.substring(start, split).split("\r\n")) {
				int colon = line.indexOf(':');
				if (colon > 0)
					part.headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
			}
			part.body = text.substring(split + 4, end).getBytes(StandardCharsets.ISO_8859_1);
			parts.add(part);
			pos = end + 2;
		}
		return parts;
	}
}
