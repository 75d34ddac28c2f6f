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
    ImageButton playButton;
    ImageView imageView;
    ProgressBar progressBar;
    /**
     * Must be updated on each bind, because owner.isVideo(position) decides whether the play
     * button appears.
     */
    int position;
    final MediaListSource owner;
    boolean zoomable;

    MediaImageCallback(MediaListSource owner) {
        this.owner = owner;
        zoomable = false;
    }

    @Override
    public void onImageLoaded(URL url, Bitmap bitmap) {
        // When zoomable, imageView must be a TouchImageView or the cast fails.
        if (zoomable)
            ((TouchImageView)imageView).setImageBitmap(bitmap, true);
        else
            imageView.setImageBitmap(bitmap);
        if (owner.isVideo(position) && playButton != null)
            playButton.setVisibility(View.VISIBLE);
        // Hidden on every delivery, even a null bitmap.
        progressBar.setVisibility(View.GONE);
    }
}
