// Stand-in for Google Play Services maps (com.google.android.gms.maps.model.BitmapDescriptor).
package com.google.android.gms.maps.model;

/**
 * An image for a marker, made by {@link BitmapDescriptorFactory}.
 */
public final class BitmapDescriptor {

	BitmapDescriptor() {
	}
}
