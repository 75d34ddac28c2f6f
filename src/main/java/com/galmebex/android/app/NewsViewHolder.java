/*
 * Holds one news row's title and photo views plus an image callback created with the holder, so
 * every reuse of the row keeps the same listener.
 */
package com.galmebex.android.app;

import android.widget.ImageView;
import android.widget.TextView;

import es.jalremex.android.image.ImageLoadListener;

class NewsViewHolder {
    
    final NewsAdapter adapter;
    
    TextView title;
    ImageView photo;
    ImageLoadListener imageCallback;

    NewsViewHolder(NewsAdapter adapter) {
        this.adapter = adapter;
        imageCallback = new NewsImageCallback(this);
    }
    
}
