package es.jalremex.android.image;

/**
 * Another name for ImageLoadListener.
 */
public interface ImageCallback extends ImageLoadListener {
}
