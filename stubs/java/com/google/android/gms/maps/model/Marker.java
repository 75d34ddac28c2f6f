// Stand-in for Google Play Services maps (com.google.android.gms.maps.model.Marker); only the members the app uses.
package com.google.android.gms.maps.model;

/**
 * A marker on a map, made by {@code GoogleMap.addMarker}.
 */
public final class Marker {

	private final String id;
	private final LatLng position;

	/**
	 * Stand-in only: the map makes markers.
	 */
	public Marker(String id, MarkerOptions options) {
		this.id = id;
		this.position = options.getPosition();
	}

	public String getId() {
		return id;
	}

	public LatLng getPosition() {
		return position;
	}
}
