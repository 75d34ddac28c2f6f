// Stand-in for Google Play Services ads (com.google.android.gms.ads.AdView): no ad network here, so every load
// ends with "no fill"; only the members the app uses.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * A banner ad view. Loading answers, on the main thread, that there is no ad, and the view stays
 * empty.
 */
public final class AdView extends FrameLayout {

	private AdListener adListener;

	public AdView(Context context) {
		super(context);
	}

	/**
	 * Ignored here; the library keeps the size, and its loadAd throws while the size or unit id is
	 * unset.
	 */
	public void setAdSize(AdSize adSize) {
	}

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
}
