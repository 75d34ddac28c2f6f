/*
 * Puts a loaded home-team shield bitmap into the activity's home image view and clears that view's
 * background colour.
 */
package com.galmebex.android.app;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.galmebex.android.ResourceIds;

import es.jalremex.android.image.ImageLoadListener;

import java.net.URL;

class HomeImageCallback implements ImageLoadListener {

	final PorrielaActivity activity;
	
	HomeImageCallback(PorrielaActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onImageLoaded(URL url, Bitmap bitmap) {
		// A null bitmap leaves the view as it was, and a missing view is skipped.
		if (bitmap != null) {
			// show shield image
			ImageView iv = (ImageView) activity.
					findViewById(ResourceIds.ImageViewHome);
			if (iv != null) {
				iv.setImageBitmap(bitmap);
				iv.setBackgroundColor(Color.TRANSPARENT);
			}
		}	
	}
}
