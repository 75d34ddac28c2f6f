package com.galmebex.android.adapters;

import android.graphics.Bitmap;

import es.jalremex.android.image.ImageLoadListener;

import java.net.URL;

/** Callback to set the home image bet icon. */
class HomeBadgeCallback implements ImageLoadListener {

    final BetViewHolder holder;

    HomeBadgeCallback(BetViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onImageLoaded(URL url, Bitmap bitmap) {
        // Only the URL the row shows now updates the home badge, so a late result for a recycled
        // row is ignored. A null bitmap clears the badge and sets the background color instead.
        if (!url.equals(holder.homeUrl))
            return;
        if (bitmap == null) {
            holder.homeBadge.setImageBitmap(null);
            holder.homeBadge.setBackgroundColor(0xffcccccc);
        } else
            holder.homeBadge.setImageBitmap(bitmap);
    }
}
