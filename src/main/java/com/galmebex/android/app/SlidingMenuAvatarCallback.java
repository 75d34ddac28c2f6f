/*
 * Listens for the side menu's avatar to finish loading and then writes either the bitmap or, when
 * the bitmap is null, the avatar drawable into the fragment's avatarView.
 */
package com.galmebex.android.app;

import android.graphics.Bitmap;

import com.galmebex.android.DrawableIds;

import es.jalremex.android.image.ImageLoadListener;

import java.net.URL;

/**
 * Shows the user's avatar in the side menu's header; the default one when it did not load.
 */
class SlidingMenuAvatarCallback implements ImageLoadListener {
	final SlidingMenuFragment fragment;

	SlidingMenuAvatarCallback(SlidingMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onImageLoaded(URL url, Bitmap bitmap) {
		// The view may be gone by the time loading ends, and then nothing is shown.
		if (fragment.avatarView == null) return;
		if (bitmap != null)
			fragment.avatarView.setImageBitmap(bitmap);
		else
			fragment.avatarView.setImageResource(DrawableIds.avatar);
	}
}
