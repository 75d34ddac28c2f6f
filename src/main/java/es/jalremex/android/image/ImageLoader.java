/*
 * Serves image requests from a shared loader: load first looks in an in-memory map keyed by the
 * URL's text, and on a miss downloads and decodes the image on a two-thread pool. Hits, successes
 * and failures alike reach the listener through a main-looper handler. The map is shared between
 * the calling thread and the workers, so every read and write of it is synchronized on the map
 * itself.
 */
package es.jalremex.android.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images on background threads and hands them to the listener on the UI thread, with the
 * requested URL and a null bitmap on failure. Loaded images are kept when asked to cache.
 */
public class ImageLoader {

	private static final ImageLoader instance = new ImageLoader();

	/**
	 * Two worker threads, so at most two downloads run at once; other requests wait in the pool's
	 * queue.
	 */
	private final ExecutorService executor = Executors.newFixedThreadPool(2);
	/**
	 * Bound to the main looper, so callbacks run on the UI thread whichever thread called load.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Map<String, Bitmap> cache = new HashMap<String, Bitmap>();

	public static ImageLoader getInstance() {
		return instance;
	}

	public void load(final URL url, final boolean useCache, final ImageLoadListener listener) {
		synchronized (cache) {
			// The lookup happens whatever useCache says; the flag only decides whether a new
			// bitmap is stored.
			final Bitmap cached = cache.get(url.toString());
			if (cached != null) {
				// Even a hit is answered through the handler, so the listener is never called from
				// inside load itself.
				handler.post(new Runnable() {
					public void run() {
						listener.onImageLoaded(url, cached);
					}
				});
				return;
			}
		}
		executor.execute(new Runnable() {
			public void run() {
				Bitmap bitmap = null;
				// Any failure to open, read or decode ends as a null bitmap, which is never
				// cached, so a later request tries again.
				try {
					InputStream input = url.openStream();
					bitmap = BitmapFactory.decodeStream(input);
					input.close();
				} catch (Exception e) {
					bitmap = null;
				}
				if (bitmap != null && useCache) {
					synchronized (cache) {
						cache.put(url.toString(), bitmap);
					}
				}
				final Bitmap result = bitmap;
				handler.post(new Runnable() {
					public void run() {
						listener.onImageLoaded(url, result);
					}
				});
			}
		});
	}
}
