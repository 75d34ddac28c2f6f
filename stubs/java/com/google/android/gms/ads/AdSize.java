// Stand-in for Google Play Services ads (com.google.android.gms.ads.AdSize); only the members the app uses.
package com.google.android.gms.ads;

/**
 * The size of a banner in density-independent pixels.
 */
public final class AdSize {

	/**
	 * Carries no size here; the library's BANNER is 320 by 50.
	 */
	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
