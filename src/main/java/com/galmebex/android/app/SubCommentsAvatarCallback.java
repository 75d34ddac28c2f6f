/*
 * Writes a loaded bitmap into the fragment's avatarView; a null bitmap leaves the image the view
 * already had, with no fallback to a default drawable.
 */
package com.galmebex.android.app;

import android.graphics.Bitmap;

import es.jalremex.android.image.ImageLoadListener;

import java.net.URL;

/**
 * Shows the parent comment's avatar once it is loaded, if the view exists by then.
 */
class SubCommentsAvatarCallback implements ImageLoadListener {

	final SubCommentsFragment fragment;

	SubCommentsAvatarCallback(SubCommentsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onImageLoaded(URL url, Bitmap bitmap) {
		if (fragment.avatarView != null && bitmap != null)
			fragment.avatarView.setImageBitmap(bitmap);
	}
}
