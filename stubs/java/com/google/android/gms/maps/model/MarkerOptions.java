// Stand-in for Google Play Services maps (com.google.android.gms.maps.model.MarkerOptions); only the members the app
// uses.
package com.google.android.gms.maps.model;

/**
 * What a new marker looks like and where it goes.
 */
public final class MarkerOptions {

	private LatLng position;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		// The icon is dropped here; the library keeps it.
		return this;
	}

	public LatLng getPosition() {
		return position;
	}
}
