// Stand-in for Google Play Services maps (com.google.android.gms.maps.CameraUpdateFactory); only the members the
// app uses.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Makes camera moves.
 */
public final class CameraUpdateFactory {

	private CameraUpdateFactory() {
	}

	/**
	 * Changes only the zoom level.
	 */
	public static CameraUpdate zoomTo(final float zoom) {
		return new CameraUpdate(new CameraUpdate.Move() {
			@Override
			public CameraPosition apply(CameraPosition current) {
				return new CameraPosition(current.target, zoom);
			}
		});
	}

	/**
	 * Points the camera at the given place; the zoom stays.
	 */
	public static CameraUpdate newLatLng(final LatLng latLng) {
		return new CameraUpdate(new CameraUpdate.Move() {
			@Override
			public CameraPosition apply(CameraPosition current) {
				return new CameraPosition(latLng, current.zoom);
			}
		});
	}
}
