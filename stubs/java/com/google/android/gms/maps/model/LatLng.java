// Stand-in for Google Play Services maps (com.google.android.gms.maps.model.LatLng); only the members the app uses.
package com.google.android.gms.maps.model;

/**
 * A point on the earth, in degrees.
 */
public final class LatLng {

	public final double latitude;
	public final double longitude;

	public LatLng(double latitude, double longitude) {
		// Stored unclamped and unwrapped, unlike the library.
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
