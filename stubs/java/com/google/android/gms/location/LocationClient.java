// Stand-in for Google Play Services location (com.google.android.gms.location.LocationClient, the client before
// FusedLocationProviderApi): the position is a setting, not a sensor; only the members the app uses.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.GooglePlayServicesClient;

/**
 * Gives the last known position of the device. The position comes from {@link #setLastLocation},
 * or else from the system properties {@code location.latitude} and {@code location.longitude};
 * with neither there is none.
 */
public class LocationClient implements GooglePlayServicesClient {

	private static Location lastLocation;

	private final ConnectionCallbacks connectionCallbacks;
	private boolean connected;

	public LocationClient(Context context, ConnectionCallbacks connectionCallbacks,
			OnConnectionFailedListener connectionFailedListener) {
		// The failure listener is not kept, since connecting here always succeeds; the library's
		// client reports failed connections to it.
		this.connectionCallbacks = connectionCallbacks;
	}

	/**
	 * Connects; {@code onConnected} follows on the main thread.
	 */
	@Override
	public void connect() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				connected = true;
				connectionCallbacks.onConnected(null);
			}
		});
	}

	/**
	 * Ends the connection.
	 */
	public void disconnect() {
		connected = false;
	}

	/**
	 * Returns the last known position, or null when none is known.
	 *
	 * @throws IllegalStateException before the client has connected, as the library does
	 */
	public Location getLastLocation() {
		if (!connected)
			throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
		if (lastLocation != null)
			return new Location(lastLocation);
		// This fallback exists only in the stub; the library's position comes from the device's
		// location providers.
		String latitude = System.getProperty("location.latitude");
		String longitude = System.getProperty("location.longitude");
		if (latitude == null || longitude == null)
			return null;
		Location location = new Location("fused");
		location.setLatitude(Double.parseDouble(latitude));
		location.setLongitude(Double.parseDouble(longitude));
		return location;
	}

	/**
	 * Sets the device position that every client reports (for tests); null goes back to the system
	 * properties.
	 */
	public static void setLastLocation(Location location) {
		lastLocation = location;
	}
}
