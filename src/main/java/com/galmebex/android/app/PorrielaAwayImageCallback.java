/*
 * Puts a loaded image into the activity's away image view and makes its background transparent. A
 * null bitmap leaves the view as it was. The view is looked up on each load, and the update is
 * skipped if it is not found.
 */
package com.galmebex.android.app;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.galmebex.android.ResourceIds;

import es.jalremex.android.image.ImageLoadListener;

import java.net.URL;

class PorrielaAwayImageCallback implements ImageLoadListener {

	final PorrielaActivity activity;
	
	PorrielaAwayImageCallback(PorrielaActivity anActivity) {
		activity = anActivity;
	}
	
	@Override
	public void onImageLoaded(URL loadedUrl, Bitmap bitmap) {
  	
      	
      	if (bitmap != null) {
      	
  			ImageView awayImageView = (ImageView) activity.findViewById(ResourceIds.imageViewAway);
  			if (awayImageView != null) {
  			 
  				awayImageView.setImageBitmap(bitmap);
  				awayImageView.setBackgroundColor(Color.TRANSPARENT);
  			}
      	}
	}
}
