package es.jalremex.android.images;

/**
 * Another name for es.jalremex.android.image.ImageLoadListener.
 */
public interface ImageLoaderListener extends es.jalremex.android.image.ImageLoadListener {
}
