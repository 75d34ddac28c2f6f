package com.galmebex.android.adapters;

import android.graphics.Bitmap;

import es.jalremex.android.image.ImageLoadListener;

import java.net.URL;

/** Callback to set the away image bet icon. */
class AwayBadgeCallback implements ImageLoadListener {

    final BetViewHolder holder;

    AwayBadgeCallback(BetViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onImageLoaded(URL url, Bitmap bitmap) {
        // Only the URL the row shows now updates the away badge, so a late result for a recycled
        // row is ignored. A null bitmap clears the badge and sets the background color instead.
        if (!url.equals(holder.awayUrl))
            return;
        if (bitmap == null) {
            holder.awayBadge.setImageBitmap(null);
            holder.awayBadge.setBackgroundColor(0xffcccccc);
        } else
            holder.awayBadge.setImageBitmap(bitmap);
    }
}
