// Stand-in for Google Play Services maps (com.google.android.gms.maps.model.BitmapDescriptorFactory); only the
// members the app uses.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Makes marker images.
 */
public final class BitmapDescriptorFactory {

	private BitmapDescriptorFactory() {
	}

	public static BitmapDescriptor fromBitmap(Bitmap image) {
		// The bitmap is ignored here, unlike the library, which keeps it.
		return new BitmapDescriptor();
	}
}
