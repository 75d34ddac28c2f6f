// Stand-in for Google Play Services ads (com.google.android.gms.ads.mediation.NetworkExtras).
package com.google.android.gms.ads.mediation;

/**
 * Extra parameters for one ad network, added to an ad request.
 */
public interface NetworkExtras {
}
