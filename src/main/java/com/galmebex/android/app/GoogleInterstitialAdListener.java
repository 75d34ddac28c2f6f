/*
 * Logs interstitial ad events and shows the interstitial as soon as it finishes loading.
 */
package com.galmebex.android.app;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Google Admob interstitial ads listener, mostly for logging purposes
 *
 */
public class GoogleInterstitialAdListener extends AdListener
{

	final GalmebexActivity activity;

	public GoogleInterstitialAdListener(GalmebexActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAdLoaded()
	{
		Log.d("Google Interstitial", "onAdLoaded");

		// This runs on every load callback, so each successful load is shown at once. A failed
		// load only logs and shows nothing.
		activity.interstitialAd.show();
	}

	@Override
	public void onAdFailedToLoad(int errorCode)
	{
		Log.d("Google Interstitial", "onAdFailedToLoad with error code: " + errorCode);
	}

	@Override
	public void onAdOpened()
	{
		Log.d("Google Interstitial", "onAdOpened");
	}

	@Override
	public void onAdClosed()
	{
		Log.d("Google Interstitial", "onAdClosed");
	}

	@Override
	public void onAdLeftApplication()
	{
		Log.d("Google Interstitial", "onAdLeftApplication");
	}

}
