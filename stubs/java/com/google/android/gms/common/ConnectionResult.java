// Stand-in for Google Play Services (com.google.android.gms.common.ConnectionResult); only the members the app uses.
package com.google.android.gms.common;

/**
 * The outcome of connecting to Google Play services, as a status code.
 */
public final class ConnectionResult {

	public static final int SUCCESS = 0;
	public static final int SERVICE_MISSING = 1;
	public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
	public static final int SERVICE_DISABLED = 3;
	public static final int SERVICE_INVALID = 9;
}
