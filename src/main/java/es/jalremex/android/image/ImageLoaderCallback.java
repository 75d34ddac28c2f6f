package es.jalremex.android.image;

/**
 * Another name for ImageLoadListener.
 */
public interface ImageLoaderCallback extends ImageLoadListener {
}
