// Stand-in for Google Play Services (com.google.android.gms.common.GooglePlayServicesClient, the client API before
// GoogleApiClient); only the members the app uses.
package com.google.android.gms.common;

import android.os.Bundle;

/**
 * A client of one Google Play service, which must be connected before use.
 */
public interface GooglePlayServicesClient {

	/**
	 * Starts connecting; the callbacks hear the outcome later, on the main thread.
	 */
	void connect();

	/**
	 * Hears that the client connected or lost its connection.
	 */
	interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);

		void onDisconnected();
	}

	/**
	 * Hears that the client could not connect.
	 */
	interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}
}
