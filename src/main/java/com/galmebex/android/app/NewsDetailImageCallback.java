/*
 * Shows a loaded photo in the detail fragment only when a news item is current, the loaded URL
 * still equals the fragment's photoUrl and a photo view exists. A stale URL is ignored, and a null
 * bitmap hides the view instead of showing it.
 */
package com.galmebex.android.app;

import android.graphics.Bitmap;
import android.view.View;

import es.jalremex.android.image.ImageLoadListener;

import java.net.URL;

class NewsDetailImageCallback implements ImageLoadListener {
	
	final NewsDetailFragment fragment;
	
	NewsDetailImageCallback(NewsDetailFragment aFragment) {
		fragment = aFragment;
	}
	
	@Override
	public void onImageLoaded(URL loadedUrl, Bitmap bitmap) {
	  	 
		if (fragment.getCurrentNews() == null) {
			
		} else if (!loadedUrl.equals(fragment.photoUrl)) {
			// Desactualizado (ya estamos en otra cosa!!)
		} else if (fragment.photoView == null) {
			
		} else {
 
			if (bitmap != null) {
				fragment.photoView.setImageBitmap(bitmap);
				fragment.photoView.setVisibility(View.VISIBLE);
			} else {
				fragment.photoView.setVisibility(View.GONE);	    	
			}
		}
	}
}
