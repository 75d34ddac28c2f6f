// Stand-in for Google Play Services maps (com.google.android.gms.maps.model.CameraPosition); only the members the
// app uses.
package com.google.android.gms.maps.model;

/**
 * Where the camera looks: target and zoom level.
 */
public final class CameraPosition {

	public final LatLng target;
	public final float zoom;

	public CameraPosition(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}
}
