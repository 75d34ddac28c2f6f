/*
 * Holds a news row's views and thumbnail state and acts as the ImageLoader listener. It applies a
 * bitmap only when the bitmap answers the row's current URL and none was applied yet.
 */
package com.galmebex.android.adapters;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import es.jalremex.android.image.ImageLoadListener;

import java.net.URL;

class NewsViewHolder implements ImageLoadListener {
    final NewsAdapter owner;
    ImageView photo;
    TextView title;
    TextView body;
    TextView votes;
    TextView comments;
    URL url;
    boolean loaded;

    NewsViewHolder(NewsAdapter owner) {
        this.owner = owner;
        url = null;
        loaded = false;
    }

    @Override
    public void onImageLoaded(URL url, Bitmap bitmap) {
        // The URL check drops answers for a thumbnail the recycled row no longer shows, and loaded
        // makes a repeated answer for the same URL do nothing. A null bitmap leaves the photo
        // empty.
        if (url.equals(this.url) && !loaded) {
            loaded = true;
            photo.setImageBitmap(bitmap);
        }
    }
}
