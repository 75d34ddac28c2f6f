/*
 * Caps the map zoom at level 15: whenever the camera moves beyond it, the fragment's map animates
 * back to 15.
 */
package com.galmebex.android.app;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

class CameraZoomListener implements GoogleMap.OnCameraChangeListener {

	final ShoutsMapFragment fragment;
	
	CameraZoomListener(ShoutsMapFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCameraChange(CameraPosition position) {
		// Level 15 itself is kept; a zoom of 16.5, for example, is pulled back to 15.
		if (position.zoom > 15) fragment.map.animateCamera(
				CameraUpdateFactory.zoomTo(15));
	}
}
