/*
 * Handles the answer to ShoutsMapFragment's shouts request. It hides the activity's progress bar,
 * reads the data array and rebuilds the fragment's markers map from it. Each shout becomes a
 * marker drawn with the fragment's shoutBubble bitmap. The map, bitmap and markers map are fields
 * shared with that fragment.
 */
package com.galmebex.android.app;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galmebex.android.ResourceIds;
import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.ApiTask;
import com.galmebex.android.model.Shout;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Puts the loaded shouts on the map, one callout marker each at its place, and keeps each shout
 * under its marker's id for the info window. A shout without a place is skipped.
 */
class ShoutsLoadCallback implements ApiCallback {

	final ShoutsMapFragment fragment;

	ShoutsLoadCallback(ShoutsMapFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onApiResult(ApiTask task, JSONObject result) {
		FragmentActivity activity = fragment.getActivity();
		// A detached fragment has no activity, so the answer is dropped and the map is left alone.
		if (activity == null) return;
		activity.findViewById(ResourceIds.progressBar).setVisibility(View.GONE);
		JSONArray shouts = ApiResults.getDataArray(activity, result);
		// With no data array the previous markers map stays as it was.
		if (shouts == null) return;
		// Only the id-to-shout map is emptied here; markers already placed on the map are not
		// removed.
		fragment.markers.clear();
		for (int i = 0; i < shouts.length(); i++) {
			try {
				// If building the shout or its marker throws NumberFormatException, the catch
				// below moves on to the next shout.
				Shout shout = new Shout(shouts.optJSONObject(i));
				Marker marker = fragment.map.addMarker(new MarkerOptions()
						.position(new LatLng(shout.latitude, shout.longitude))
						.icon(BitmapDescriptorFactory.fromBitmap(fragment.shoutBubble)));
				// The key is the map's own marker id.
				fragment.markers.put(marker.getId(), shout);
			} catch (NumberFormatException e) {
				// no place to put it
			}
		}
	}
}
