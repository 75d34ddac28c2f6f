// Stand-in for the app's backend server (the real one is not to be had): a small working
// replacement on the JDK's HTTP server, with its data in memory, seeded from stubs/backend-data.json.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * The backend stand-in. Every API call is {@code POST <base><module>/<method>}, form-encoded
 * (multipart for photos/uploadPhoto), and is answered with HTTP 200 and
 * {@code {"status":{"code":...,"message":...},"data":...}}. It also serves a placeholder PNG for
 * every {@code <base>img/...} URL, uploaded files under {@code <base>media/...}, and the video
 * service's uploads feed (see VideoService). Each start loads a fresh copy of the data file
 * (system property {@code backend.data}, default {@code stubs/backend-data.json}).
 */
public final class BackendServer {

	private final HttpServer server;
	private final ExecutorService executor;
	private final String baseUrl;
	private final Store store;
	private final Map<String, Module> modules = new HashMap<>();
	private final byte[] placeholder = placeholderPng(64, 0x2395DC);

	private BackendServer(HttpServer server, String dataPath) throws IOException, JSONException {
		this.server = server;
		baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		store = new Store(baseUrl, new String(Files.readAllBytes(Paths.get(dataPath)), StandardCharsets.UTF_8));
		modules.put("auth", new AuthModule());
		modules.put("profile", new ProfileModule());
		modules.put("main", new MainModule());
		modules.put("news", new NewsModule());
		modules.put("match", new MatchModule());
		modules.put("photos", new PhotosModule());
		modules.put("videos", new VideosModule());
		modules.put("poll", new PollModule());
		modules.put("bets", new BetsModule());
		executor = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "backend-stand-in");
			t.setDaemon(true);
			return t;
		});
		server.setExecutor(executor);
		server.createContext("/", this::handle);
	}

	/** Starts a server on 127.0.0.1 (port 0: any free port) with a fresh copy of the data. */
	public static BackendServer start(int port) {
		try {
			HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
			BackendServer backend = new BackendServer(server, System.getProperty("backend.data", "stubs/backend-data.json"));
			server.start();
			return backend;
		} catch (IOException | JSONException e) {
			throw new IllegalStateException("The backend stand-in could not start", e);
		}
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	/** "http://127.0.0.1:PORT/". */
	public String getBaseUrl() {
		return baseUrl;
	}

	/** Runs the server alone on the port of args[0], or 18089, and prints its base URL. */
	public static void main(String[] args) {
		BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 18089);
		System.out.println(backend.getBaseUrl());
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
			byte[] body = exchange.getRequestBody().readAllBytes();
			if (path.startsWith("/img/")) {
				send(exchange, 200, "image/png", placeholder);
			} else if (path.startsWith("/media/")) {
				Multipart.Part file;
				synchronized (store) {
					file = store.media.get(path.substring("/media/".length()));
				}
				if (file == null)
					send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
				else
					send(exchange, 200, file.header("content-type") == null ? "application/octet-stream"
							: file.header("content-type"), file.body);
			} else if (path.equals(VideoService.PATH)) {
				byte[] entry;
				synchronized (store) {
					entry = VideoService.upload(store, contentType, body);
				}
				send(exchange, 201, "application/atom+xml; charset=UTF-8", entry);
			} else {
				JSONObject answer = api(path, contentType, body);
				send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
			}
		} finally {
			exchange.close();
		}
	}

	private JSONObject api(String path, String contentType, byte[] body) {
		String[] parts = path.substring(1).split("/");
		synchronized (store) {
			try {
				Module module = parts.length == 2 ? modules.get(parts[0]) : null;
				if (module == null)
					throw new ApiException(404, "Unknown call: " + path);
				return Store.answer(module.handle(parts[1], new Request(store, contentType, body)));
			} catch (ApiException e) {
				return Store.failure(e.code, e.getMessage());
			} catch (JSONException | RuntimeException e) {
				return Store.failure(500, "Server error: " + e);
			}
		}
	}

	private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		exchange.getResponseBody().write(bytes);
	}

	/** A square PNG of one colour (RGB), for every image URL. */
	private static byte[] placeholderPng(int size, int rgb) {
		try {
			ByteArrayOutputStream pixels = new ByteArrayOutputStream();
			try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
				for (int y = 0; y < size; y++) {
					z.write(0); // filter: none
					for (int x = 0; x < size; x++) {
						z.write(rgb >> 16);
						z.write(rgb >> 8);
						z.write(rgb);
					}
				}
			}
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			png.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
			ByteArrayOutputStream header = new ByteArrayOutputStream();
			DataOutputStream h = new DataOutputStream(header);
			h.writeInt(size);
			h.writeInt(size);
			h.write(new byte[] { 8, 2, 0, 0, 0 }); // 8 bits, RGB, deflate, no filter, no interlace
			chunk(png, "IHDR", header.toByteArray());
			chunk(png, "IDAT", pixels.toByteArray());
			chunk(png, "IEND", new byte[0]);
			return png.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
		DataOutputStream out = new DataOutputStream(png);
		byte[] name = type.getBytes(StandardCharsets.US_ASCII);
		CRC32 crc = new CRC32();
		crc.update(name);
		crc.update(data);
		out.writeInt(data.length);
		out.write(name);
		out.write(data);
		out.writeInt((int) crc.getValue());
	}
}
