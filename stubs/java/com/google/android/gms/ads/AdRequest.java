// Stand-in for Google Play Services ads (com.google.android.gms.ads.AdRequest); only the members the app uses.
package com.google.android.gms.ads;

import com.google.android.gms.ads.mediation.NetworkExtras;

/**
 * A request for one ad.
 */
public final class AdRequest {

	/** The ad server answered, but had no ad to give. */
	public static final int ERROR_CODE_NO_FILL = 3;

	private AdRequest() {
	}

	/**
	 * Builds an {@link AdRequest}.
	 */
	public static final class Builder {

		/**
		 * Drops the extras; the library's builder keeps them in the request.
		 */
		public Builder addNetworkExtras(NetworkExtras networkExtras) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
