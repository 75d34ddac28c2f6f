// Stand-in for the Smart AdServer Android SDK (com.smartadserver.android.library.ui.SASInterstitialView); there is
// no ad server here, so every request answers that no ad was found. Only the members the app uses.
package com.smartadserver.android.library.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen Smart AdServer ad.
 */
public class SASInterstitialView extends SASAdView {

	public SASInterstitialView(Context context) {
	}

	/**
	 * Asks for an ad; the handler hears on the main thread that none was found.
	 */
	public void loadAd(final int siteId, final String pageId, final int formatId, boolean master, String target,
			final AdResponseHandler handler) {
		// master and target are ignored; only site, page and format reach the failure message.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				handler.adLoadingFailed(new Exception("No ad for site " + siteId + ", page " + pageId + ", format " + formatId));
			}
		});
	}
}
