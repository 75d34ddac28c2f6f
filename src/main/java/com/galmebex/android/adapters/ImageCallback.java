/*
 * Receives a loaded image for one row of a CommentAdapter and puts it in the row's image view,
 * falling back to the owner's default avatar when no bitmap arrived. url holds the image the row
 * currently expects, so a result for an older URL is dropped.
 */
package com.galmebex.android.adapters;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import es.jalremex.android.image.ImageLoadListener;

import java.net.URL;

class ImageCallback implements ImageLoadListener {
	final CommentAdapter owner;
	ImageView imageView;
	TextView userText, bodyText, commentsText, dateText;
	URL url;
	boolean loaded;
	
	ImageCallback(CommentAdapter owner) {
		this.owner = owner;
		this.url = null;
		this.loaded = false;
	}
	
	@Override
	public void onImageLoaded(URL url, Bitmap bitmap) {
		if (url.equals(this.url) && !loaded) {
			// This is set before drawing, so a failed load also counts as done and shows the
			// default avatar.
			loaded = true;
			
			if (bitmap == null) {
				imageView.setImageDrawable(owner.defaultAvatar);				
			} else {
				imageView.setImageBitmap(bitmap);
			}
		}
	}
	
}
