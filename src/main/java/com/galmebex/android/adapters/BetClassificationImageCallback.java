/*
 * Applies a loaded user photo to a ranking row, or the default avatar when the bitmap is null. It
 * does so only if the URL is still the row's avatarUrl and no image was applied yet.
 */
package com.galmebex.android.adapters;

import android.graphics.Bitmap;

import com.galmebex.android.DrawableIds;

import es.jalremex.android.image.ImageLoadListener;

import java.net.URL;

/** This image loader callback is used to load user photo into ranking list. */
class BetClassificationImageCallback implements ImageLoadListener {

    final BetClassificationViewHolder holder;

    BetClassificationImageCallback(BetClassificationViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onImageLoaded(URL url, Bitmap avatar) {
        // The loaded flag makes a second result for the same URL do nothing, so an image set once
        // is not replaced.
        if (url.equals(holder.avatarUrl) && !holder.loaded) {
            holder.loaded = true;
            if (avatar == null)
                holder.avatar.setImageResource(DrawableIds.avatar);
            else
                holder.avatar.setImageBitmap(avatar);
        }
    }
}
