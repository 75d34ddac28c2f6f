// Stand-in for Google Play Services ads (com.google.android.gms.ads.mediation.admob.AdMobExtras); only the members
// the app uses.
package com.google.android.gms.ads.mediation.admob;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.NetworkExtras;

/**
 * Extra key/value parameters (such as custom targeting) for AdMob.
 */
public final class AdMobExtras implements NetworkExtras {

	/**
	 * Drops the bundle; the library keeps it for getExtras.
	 */
	public AdMobExtras(Bundle extras) {
	}
}
