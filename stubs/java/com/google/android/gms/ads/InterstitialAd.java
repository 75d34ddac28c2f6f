// Stand-in for Google Play Services ads (com.google.android.gms.ads.InterstitialAd): no ad network here, so every
// load ends with "no fill"; only the members the app uses.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * A full-screen ad. Loading answers, on the main thread, that there is no ad to show, so
 * {@link #show()} has nothing to show.
 */
public final class InterstitialAd {

	private AdListener adListener;

	public InterstitialAd(Context context) {
	}

	/**
	 * Ignored here; the library keeps the id, and its loadAd throws while no id is set.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * Asks for an ad; the listener set by then hears {@link AdRequest#ERROR_CODE_NO_FILL}.
	 */
	public void loadAd(AdRequest adRequest) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (adListener != null)
					adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
			}
		});
	}

	/**
	 * Shows the ad if one was loaded; none ever is.
	 */
	public void show() {
		Log.w("Ads", "The interstitial has not loaded.");
	}
}
