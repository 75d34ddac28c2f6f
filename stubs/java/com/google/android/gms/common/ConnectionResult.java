// Stand-in for Google Play Services (com.google.android.gms.common.ConnectionResult); only the members the app uses.
package com.google.android.gms.common;

/**
 * The outcome of connecting to Google Play services, as a status code.
 */
public final class ConnectionResult {

	public static final int SUCCESS = 0;
}
