// Stand-in for Google Play Services ads (com.google.android.gms.ads.AdListener); only the members the app uses.
package com.google.android.gms.ads;

/**
 * Receives the events of an ad; every event does nothing unless overridden.
 */
public abstract class AdListener {

	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLeftApplication() {
	}

	public void onAdOpened() {
	}

	public void onAdLoaded() {
	}
}
