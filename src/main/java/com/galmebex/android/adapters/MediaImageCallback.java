package com.galmebex.android.adapters;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import es.jalremex.android.image.ImageLoadListener;
import es.jalremex.android.widget.TouchImageView;

import java.net.URL;

/**
 * This image loader callback is used to load bitmap into either a photo or a video
 * list items.
 */
class MediaImageCallback implements ImageLoadListener {
    ImageButton zoomButton;
    ImageView imageView;
    ProgressBar progressBar;
    /**
     * Must be updated on each bind, because owner.isVideo(position) decides whether the zoom
     * button appears.
     */
    int position;
    final MediaListSource owner;
    boolean zoomed;

    MediaImageCallback(MediaListSource owner) {
        this.owner = owner;
        zoomed = false;
    }

    @Override
    public void onImageLoaded(URL url, Bitmap bitmap) {
        // When zoomed, imageView must be a TouchImageView or the cast fails.
        if (zoomed)
            ((TouchImageView)imageView).setImageBitmap(bitmap, true);
        else
            imageView.setImageBitmap(bitmap);
        if (owner.isVideo(position) && zoomButton != null)
            zoomButton.setVisibility(View.VISIBLE);
        // Hidden on every delivery, even a null bitmap.
        progressBar.setVisibility(View.GONE);
    }
}
