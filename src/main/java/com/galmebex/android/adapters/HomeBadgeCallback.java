package com.galmebex.android.adapters;

import android.graphics.Bitmap;

import es.jalremex.android.image.ImageLoaderCallback;

import java.net.URL;

/** Callback to set the home image bet icon. */
class HomeBadgeCallback implements ImageLoaderCallback {

    final BetViewHolder holder;

    HomeBadgeCallback(BetViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onImageLoaded(URL url, Bitmap bitmap) {
        // The url argument is not checked, so any load delivered here updates the home badge. A
        // null bitmap sets the background color instead.
        if (bitmap == null)
            holder.homeBadge.setBackgroundColor(0xffcccccc);
        else
            holder.homeBadge.setImageBitmap(bitmap);
    }
}
