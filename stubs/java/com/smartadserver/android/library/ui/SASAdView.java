// Stand-in for the Smart AdServer Android SDK (com.smartadserver.android.library.ui.SASAdView); only the members the
// app uses.
package com.smartadserver.android.library.ui;

import com.smartadserver.android.library.model.SASAdElement;

/**
 * A Smart AdServer ad view; here only its load-outcome callback.
 */
public class SASAdView {

	/**
	 * Hears whether an ad loaded.
	 */
	public interface AdResponseHandler {
		void adLoadingCompleted(SASAdElement adElement);

		void adLoadingFailed(Exception exception);
	}
}
