/*
 * Shows a downloaded image as the left compound drawable of the comments activity's title, scaled
 * to a fixed height with its aspect ratio kept.
 */
package com.galmebex.android.app;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import es.jalremex.android.image.ImageLoadListener;

import java.net.URL;

class MultimediaCommentsImageListener implements ImageLoadListener
{
	final MultimediaCommentsActivity activity;
	
	MultimediaCommentsImageListener (MultimediaCommentsActivity activity)
	{ this.activity = activity; }
	
	@Override
	public void onImageLoaded (URL imageURL, Bitmap bitmap)
	{
		if (this.activity.isFinishing() || bitmap == null) return;
		
		// Converts 54 density-independent pixels to pixels: at density 2.0 the height is 108, and
		// a 200x100 bitmap gets width 200*108/100 = 216.
		int height = (int) (54 * this.activity.getResources().getDisplayMetrics().density);
		int width = bitmap.getWidth() * height / bitmap.getHeight();
		
		BitmapDrawable drawable = new BitmapDrawable (this.activity.getResources(), bitmap);
		drawable.setBounds (0, 0, width, height);
		
		this.activity.titleView.setCompoundDrawables (drawable, null, null, null);
	}
	
}
