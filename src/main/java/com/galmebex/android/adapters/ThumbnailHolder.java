/*
 * Holds one thumbnail cell's view and the URL it expects, and receives that URL's load result. A
 * result for another URL is ignored. A null bitmap shows the owner's placeholder and still counts
 * as loaded, so it is not requested again.
 */
package com.galmebex.android.adapters;

import android.graphics.Bitmap;
import android.widget.ImageView;

import es.jalremex.android.image.ImageLoadListener;

import java.net.URL;

class ThumbnailHolder implements ImageLoadListener
{
	final ThumbnailAdapter owner;
	ImageView imageView;
	URL url;
	boolean loaded;

	ThumbnailHolder(ThumbnailAdapter owner)
	{
		this.owner = owner;

		url = null;
		loaded = false;
	}

	@Override
	public void onImageLoaded(URL url, Bitmap bitmap)
	{
		if (url.equals(this.url))
		{
			loaded = true;

			if (bitmap == null)
			{
				imageView.setImageDrawable(owner.placeholder);
			}
			else
			{
				imageView.setImageBitmap(bitmap);
			}
		}
	}
}
