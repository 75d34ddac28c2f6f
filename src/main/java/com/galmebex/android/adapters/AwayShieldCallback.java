/*
 * Receives a loaded away-team shield and sets it above the away team text of the MatchHolder it
 * was created for. It ignores results for a URL the row no longer shows, and results for a shield
 * already drawn.
 */
package com.galmebex.android.adapters;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import es.jalremex.android.image.ImageLoadListener;

import java.net.URL;

class AwayShieldCallback  implements ImageLoadListener {
	final MatchHolder holder;
	
	AwayShieldCallback(MatchHolder holder) {
		this.holder = holder;
	}
	
	@Override
	public void onImageLoaded(URL url, Bitmap bitmap) {
		if (url.equals(holder.awayShield) && !holder.awayShieldLoaded) {
			if (bitmap != null) {
				// Width keeps the bitmap's aspect ratio at the holder's avatar height, so a 100x50
				// bitmap with avatarSize 80 gives a width of 160.
				int width = (bitmap.getWidth() * holder.avatarSize) / bitmap.getHeight();
				
				BitmapDrawable avatar = new BitmapDrawable(bitmap);
				avatar.setBounds(0, 0, width, holder.avatarSize);
				holder.awayView.setCompoundDrawables(null, avatar, null, null);
				
				// This stays false on a null bitmap, so the adapter requests the shield again when
				// scrolling stops.
				holder.awayShieldLoaded = true;
			}
		}
	}
	
}
