// Stand-in for Google Play Services ads (com.google.android.gms.ads.AdRequest); only the members the app uses.
package com.google.android.gms.ads;

import com.google.android.gms.ads.mediation.NetworkExtras;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A request for one ad, with the extras of the ad networks it goes to.
 */
public final class AdRequest {

	/** The ad server answered, but had no ad to give. */
	public static final int ERROR_CODE_NO_FILL = 3;

	private final List<NetworkExtras> networkExtras;

	private AdRequest(Builder builder) {
		this.networkExtras = Collections.unmodifiableList(new ArrayList<NetworkExtras>(builder.networkExtras));
	}

	/**
	 * Builds an {@link AdRequest}.
	 */
	public static final class Builder {

		private final List<NetworkExtras> networkExtras = new ArrayList<NetworkExtras>();

		public Builder addNetworkExtras(NetworkExtras networkExtras) {
			this.networkExtras.add(networkExtras);
			return this;
		}

		public AdRequest build() {
			return new AdRequest(this);
		}
	}
}
