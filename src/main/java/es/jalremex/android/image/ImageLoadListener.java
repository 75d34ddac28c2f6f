/*
 * Declares the single callback through which ImageLoader reports each finished request, passing
 * the URL back so one listener can tell its requests apart.
 */
package es.jalremex.android.image;

import android.graphics.Bitmap;

import java.net.URL;

/**
 * Gets an image that ImageLoader loaded, on the UI thread; the bitmap is null when loading failed.
 */
public interface ImageLoadListener {
	void onImageLoaded(URL url, Bitmap bitmap);
}
