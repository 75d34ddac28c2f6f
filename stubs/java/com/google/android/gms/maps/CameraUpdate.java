// Stand-in for Google Play Services maps (com.google.android.gms.maps.CameraUpdate).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * A move of the camera, made by {@link CameraUpdateFactory}.
 */
public final class CameraUpdate {

	/**
	 * Computes the new camera position from the current one.
	 */
	interface Move {
		CameraPosition apply(CameraPosition current);
	}

	private final Move move;

	CameraUpdate(Move move) {
		this.move = move;
	}

	CameraPosition apply(CameraPosition current) {
		return move.apply(current);
	}
}
