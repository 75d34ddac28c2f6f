/*
 * Puts a loaded bitmap into the comments activity's image view, but only while the activity is not
 * finishing.
 */
package com.galmebex.android.app;

import android.graphics.Bitmap;

import es.jalremex.android.image.ImageLoadListener;

import java.net.URL;

class NewsCommentsImageCallback implements ImageLoadListener {
	
	final NewsCommentsActivity activity;
	
	NewsCommentsImageCallback(NewsCommentsActivity aActivity) {
		activity = aActivity;
	}
	
	@Override
	public void onImageLoaded(URL url, Bitmap bitmap) {
		
		if (!activity.isFinishing()) {
			activity.imageView.setImageBitmap(bitmap);
		}
	}
}
