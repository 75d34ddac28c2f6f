// Stand-in for Google Play Services maps (com.google.android.gms.maps.model.CameraPosition); only the members the
// app uses.
package com.google.android.gms.maps.model;

/**
 * Where the camera looks: target, zoom level, tilt and bearing.
 */
public final class CameraPosition {

	public final LatLng target;
	public final float zoom;
	public final float tilt;
	public final float bearing;

	public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
		this.target = target;
		this.zoom = zoom;
		this.tilt = tilt;
		this.bearing = bearing;
	}
}
