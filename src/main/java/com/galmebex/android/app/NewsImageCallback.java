/*
 * Puts a loaded bitmap, or null, into the photo view of the view holder it was created for.
 */
package com.galmebex.android.app;

import android.graphics.Bitmap;

import es.jalremex.android.image.ImageLoadListener;

import java.net.URL;

class NewsImageCallback implements ImageLoadListener {
    
    final NewsViewHolder holder;

    NewsImageCallback(NewsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onImageLoaded(URL url, Bitmap bitmap) {
        holder.photo.setImageBitmap(bitmap);
    }

}
