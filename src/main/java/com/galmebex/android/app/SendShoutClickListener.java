/*
 * Sends the text typed in the fragment's shout dialog as a shout at the device's last known
 * location, then notifies the activity and centres the map there. Empty text clears the dialog
 * reference and shows a toast. Without a login token nothing happens, and without a location only
 * a toast appears.
 */
package com.galmebex.android.app;

import android.content.DialogInterface;
import android.location.Location;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.galmebex.android.AppStrings;
import com.galmebex.android.ResourceIds;
import com.galmebex.android.api.profile.InsertShoutInMapRequest;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

class SendShoutClickListener implements DialogInterface.OnClickListener {

	final ShoutsMapFragment fragment;

	SendShoutClickListener(ShoutsMapFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// A click after the dialog reference was cleared is ignored.
		if (fragment.dialog == null) return;
		EditText text = (EditText) fragment.dialog.findViewById(ResourceIds.body);
		String shoutText = text.getText().toString();
		if (shoutText == null) {
			fragment.dialog = null;
			Toast.makeText(fragment.getActivity().getApplicationContext(), 
					AppStrings.shout_field_is_empty, Toast.LENGTH_LONG).show();
		} else if (shoutText.length() == 0) {
			// Clearing the reference here means later clicks stop at the check above.
			fragment.dialog = null;
			Toast.makeText(fragment.getActivity().getApplicationContext(), 
					AppStrings.shout_field_is_empty, Toast.LENGTH_LONG).show();
		} else {
			// Without a session token the click is ignored, with no message.
			if (UserSession.getInstance().getToken() != null) {
				Location currentLocation = fragment.locationClient.getLastLocation();
				if (currentLocation == null) {
					Log.d("ShoutsMapFragment", "CurrentLocation is null");
					Toast.makeText(fragment.getActivity().getApplicationContext(), 
							AppStrings.location_not_found, Toast.LENGTH_LONG).show();
				} else {
					// Coordinates are narrowed to float for the request; a latitude of 43.3623436,
					// for example, becomes about 43.36234.
					float latitude = (float) currentLocation.getLatitude();
					float longitude = (float) currentLocation.getLongitude();
					InsertShoutInMapRequest task = new InsertShoutInMapRequest(
							new InsertShoutCallback(fragment), 
							UserSession.getInstance().getToken(),
							UserSession.getInstance().getSiteId(),
							shoutText, latitude, longitude);
					// onShoutSubmitted runs as soon as execute returns; the request's reply is
					// handled by InsertShoutCallback.
					task.execute();
					ShoutsMapActivity activity = (ShoutsMapActivity) fragment.getActivity();
					activity.onShoutSubmitted();
					
					// Centres on the same float coordinates that were sent, keeping the zoom.
					fragment.map.animateCamera(
							CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
				}
			}
		}
	}
}
