package com.galmebex.android.adapters;

import android.graphics.Bitmap;

import es.jalremex.android.image.ImageLoaderCallback;

import java.net.URL;

/** Callback to set the away image bet icon. */
class AwayBadgeCallback implements ImageLoaderCallback {

    final BetViewHolder holder;

    AwayBadgeCallback(BetViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onImageLoaded(URL url, Bitmap bitmap) {
        // The url argument is not checked, so any load delivered here updates the away badge. A
        // null bitmap sets the background color instead.
        if (bitmap == null)
            holder.awayBadge.setBackgroundColor(0xffcccccc);
        else
            holder.awayBadge.setImageBitmap(bitmap);
    }
}
