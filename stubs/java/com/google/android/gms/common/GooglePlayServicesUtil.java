// Stand-in for Google Play Services (com.google.android.gms.common.GooglePlayServicesUtil): the services count as
// installed and up to date; only the members the app uses.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/**
 * Checks that Google Play services are there; here they always are.
 */
public final class GooglePlayServicesUtil {

	private GooglePlayServicesUtil() {
	}

	/**
	 * Returns {@link ConnectionResult#SUCCESS}: the stand-in services are part of the app.
	 */
	public static int isGooglePlayServicesAvailable(Context context) {
		return ConnectionResult.SUCCESS;
	}

	/**
	 * Asked only after an error, which the stand-in services never have.
	 */
	public static boolean isUserRecoverableError(int errorCode) {
		// Always false here; the library answers true for codes such as missing or outdated
		// services.
		return false;
	}

	/**
	 * Asked only for a recoverable error, which the stand-in services never have.
	 */
	public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
		return null;
	}
}
