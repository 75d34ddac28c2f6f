// Stand-in for Google Play Services maps (com.google.android.gms.maps.GoogleMap): no tiles are drawn; the map keeps
// its markers, camera, listener and info-window adapter; only the members the app uses, plus three getters for tests.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A map: its markers, its camera, the camera listener (told of every camera move) and the adapter
 * that builds info windows.
 */
public final class GoogleMap {

	/**
	 * Hears every change of the camera.
	 */
	public interface OnCameraChangeListener {
		void onCameraChange(CameraPosition position);
	}

	/**
	 * Builds the info window of a marker: the whole window, or (when that is null) its contents.
	 */
	public interface InfoWindowAdapter {
		View getInfoContents(Marker marker);

		View getInfoWindow(Marker marker);
	}

	private final List<Marker> markers = new ArrayList<Marker>();
	private int nextMarkerId = 0;
	private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0);
	private OnCameraChangeListener onCameraChangeListener;
	private InfoWindowAdapter infoWindowAdapter;

	GoogleMap() {
	}

	/**
	 * Puts a marker on the map; markers get the ids "m0", "m1"... in order.
	 */
	public final Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker("m" + nextMarkerId++, options);
		markers.add(marker);
		return marker;
	}

	/**
	 * Removes every marker.
	 */
	public final void clear() {
		markers.clear();
	}

	public final CameraPosition getCameraPosition() {
		return cameraPosition;
	}

	/**
	 * Moves the camera (with no screen to animate on, at once), then tells the camera listener.
	 */
	public final void animateCamera(CameraUpdate update) {
		// The move and the listener call both finish before this method returns, unlike the
		// library, which animates the camera and calls the listener later.
		cameraPosition = update.apply(cameraPosition);
		if (onCameraChangeListener != null)
			onCameraChangeListener.onCameraChange(cameraPosition);
	}

	public final void setOnCameraChangeListener(OnCameraChangeListener listener) {
		this.onCameraChangeListener = listener;
	}

	public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		this.infoWindowAdapter = adapter;
	}

	/**
	 * Stand-in only, for tests: the markers on the map, oldest first.
	 */
	public final List<Marker> getMarkers() {
		return Collections.unmodifiableList(new ArrayList<Marker>(markers));
	}

	/**
	 * Stand-in only, for tests: the adapter that builds the info windows, or null.
	 */
	public final InfoWindowAdapter getInfoWindowAdapter() {
		return infoWindowAdapter;
	}
}
