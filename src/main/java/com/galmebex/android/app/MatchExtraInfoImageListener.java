/*
 * Receives the downloaded image for the match extra-info fragment, clears its imageLoading flag
 * and shows the bitmap in the fragment's image view.
 */
package com.galmebex.android.app;

import android.graphics.Bitmap;
import android.widget.ImageView;

import es.jalremex.android.image.ImageLoadListener;

import java.net.URL;

/** Recibe la imagen descargada y la presenta. */
class MatchExtraInfoImageListener implements ImageLoadListener
{
	final MatchExtraInfoFragment fragment;
	
	MatchExtraInfoImageListener (MatchExtraInfoFragment fragment)
	{ this.fragment = fragment; }
	
	@Override
	public void onImageLoaded (URL imageUrl, Bitmap image)
	{
		// The flag is cleared even when the fragment has no image view, so the load is never left
		// marked as pending.
		this.fragment.imageLoading = false;
		
		ImageView imageView = this.fragment.imageView;
		
		if (imageView != null)
		{
			imageView.setImageBitmap (image);
		}
	}
}
