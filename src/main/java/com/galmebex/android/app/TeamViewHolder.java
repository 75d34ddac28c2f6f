/*
 * Keeps one team row's views, the URL being loaded and whether a result was applied. Each holder
 * has its own image callback, which checks both values before drawing.
 */
package com.galmebex.android.app;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import es.jalremex.android.image.ImageLoadListener;

import java.net.URL;

class TeamViewHolder {
	
	final NotificationsTeamsAdapter adapter;
	
	TextView titleView;
    ImageView imageView;
    CheckBox checkBox;

    URL imageUrl;
	boolean imageLoaded;
	
	ImageLoadListener imageCallback;
	
    
	TeamViewHolder(NotificationsTeamsAdapter anAdapter) {
		
		adapter = anAdapter;
		
		imageUrl = null;
		imageLoaded = false;
	
		imageCallback = new TeamImageCallback(this);
    }
}
