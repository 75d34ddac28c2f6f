/*
 * Logs each banner ad event under the GoogleBanner tag. When a load fails, it also hides the
 * activity's ad container so no empty space is left.
 */
package com.galmebex.android.app;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Google Admob banner ads listener, mostly for logging purposes
 *
 */
public class GoogleBannerAdListener extends AdListener
{

	final GalmebexActivity activity;

	public GoogleBannerAdListener(GalmebexActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAdLoaded()
	{
		Log.d("GoogleBanner", "onAdLoaded");
	}

	@Override
	public void onAdFailedToLoad(int errorCode)
	{
		Log.d("GoogleBanner", "onAdFailedToLoad with error code: " + errorCode);
		// The container is only hidden here; nothing in this listener makes it visible again on a
		// later load.
		activity.adViewContainer.setVisibility(View.GONE);
	}

	@Override
	public void onAdOpened()
	{
		Log.d("GoogleBanner", "onAdOpened");
	}

	@Override
	public void onAdClosed()
	{
		Log.d("GoogleBanner", "onAdClosed");
	}

	@Override
	public void onAdLeftApplication()
	{
		Log.d("GoogleBanner", "onAdLeftApplication");
	}

}
