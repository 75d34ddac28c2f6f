/*
 * Applies a team image to a recycled row only if the loaded URL still equals the holder's URL and
 * no result has been applied for it yet. A null bitmap shows the default avatar instead.
 */
package com.galmebex.android.app;

import android.graphics.Bitmap;

import com.galmebex.android.DrawableIds;

import es.jalremex.android.image.ImageLoadListener;

import java.net.URL;

class TeamImageCallback implements ImageLoadListener {
	
	final TeamViewHolder holder;
	
	TeamImageCallback(TeamViewHolder aHolder) {
		holder = aHolder;
	}
	
	@Override
	public void onImageLoaded(URL loadedUrl, Bitmap bitmap) {

	  	if (loadedUrl.equals(holder.imageUrl)) {
	  		
	    	if (!holder.imageLoaded) {
	    	
	    		holder.imageLoaded = true;
	    			    		
	  	    	if (bitmap == null) {
	  	    		
	  	    		holder.imageView.setImageResource(DrawableIds.avatar);
	  	    		
	  	    	} else {
	  	    		
	  	    		holder.imageView.setImageBitmap(bitmap);
	  	    	}
	    	
	    	}
	  	}
	}
}
