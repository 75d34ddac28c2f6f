/*
 * Receives a loaded home-team shield and sets it above the home team text of its MatchHolder. It
 * ignores results for a URL the row no longer shows, and results for a shield already drawn.
 */
package com.galmebex.android.adapters;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import es.jalremex.android.image.ImageLoadListener;

import java.net.URL;

class HomeShieldCallback implements ImageLoadListener {
	final MatchHolder holder;
	
	HomeShieldCallback(MatchHolder holder) {
		this.holder = holder;
	}
	
	@Override
	public void onImageLoaded(URL url, Bitmap bitmap) {
		if (url.equals(holder.homeShield) && !holder.homeShieldLoaded) {
			if (bitmap != null) {
				// Width keeps the aspect ratio at the avatar height, so a 50x100 bitmap with
				// avatarSize 80 gives a width of 40.
				int width = (bitmap.getWidth() * holder.avatarSize) / bitmap.getHeight();
				
				BitmapDrawable avatar = new BitmapDrawable(bitmap);
				avatar.setBounds(0, 0, width, holder.avatarSize);
				holder.homeView.setCompoundDrawables(null, avatar, null, null);
				
				// This stays false on a null bitmap, so the adapter asks for the shield again once
				// scrolling stops.
				holder.homeShieldLoaded = true;
			}
		}
	}
}
