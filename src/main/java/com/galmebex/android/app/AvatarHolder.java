package com.galmebex.android.app;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.galmebex.android.DrawableIds;

import es.jalremex.android.image.ImageLoadListener;

import java.net.URL;

/**
 * The avatar of one shout's info window: the URL it waits for and the view it fills. The image is
 * set once, for that URL only; a failed load keeps the placeholder avatar.
 */
class AvatarHolder {

	final ShoutsMapFragment fragment;

	URL imageUrl = null;
	boolean loaded = false;
	ImageView imageView;

	ImageLoadListener imageCallback = new ImageLoadListener() {
		@Override
		public void onImageLoaded(URL url, Bitmap bitmap) {
			if (!url.equals(imageUrl) || loaded) return;
			loaded = true;
			if (bitmap == null) imageView.setImageResource(DrawableIds.avatar);
			else imageView.setImageBitmap(bitmap);
		}
	};

	AvatarHolder(ShoutsMapFragment fragment) {
		this.fragment = fragment;
	}
}
