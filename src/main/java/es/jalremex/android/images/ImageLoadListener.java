package es.jalremex.android.images;

/**
 * Another name for es.jalremex.android.image.ImageLoadListener.
 */
public interface ImageLoadListener extends es.jalremex.android.image.ImageLoadListener {
}
