/*
 * Caches a match row's views and tracks, per team, which shield URL the row shows and whether that
 * shield has been drawn. Its two callbacks write into this holder, so a load that finishes after
 * the row is recycled is checked against the current URLs.
 */
package com.galmebex.android.adapters;

import android.widget.TextView;

import es.jalremex.android.image.ImageLoadListener;

import java.net.URL;

class MatchHolder  {
	/**
	 * Icon height in pixels, fixed when the holder is created.
	 */
	final int avatarSize;
	TextView competitionView;
	TextView dateView;
	TextView homeView;
	TextView resultView;
	TextView secondaryView;
	TextView awayView;

	URL homeShield = null;
	boolean homeShieldLoaded = false;

	URL awayShield = null;
	boolean awayShieldLoaded = false;
	
	ImageLoadListener homeCallback = new HomeShieldCallback(this);
	ImageLoadListener awayCallback = new AwayShieldCallback(this);

	MatchHolder(int avatarSize) {
		this.avatarSize = avatarSize;
	}
}
