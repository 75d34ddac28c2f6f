package com.galmebex.android.app;

import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.ApiTask;

import org.apache.http.HttpStatus;
import org.json.JSONObject;

/**
 * The answer to a shout sent from the map: the dialog is dropped; a refusal shows the server's
 * message, success reloads the map's shouts so that the new one appears.
 */
class InsertShoutCallback implements ApiCallback {

	final ShoutsMapFragment fragment;

	InsertShoutCallback(ShoutsMapFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onApiResult(ApiTask task, JSONObject result) {
		FragmentActivity activity = fragment.getActivity();
		if (activity == null || activity.isFinishing()) return;
		fragment.dialog = null;
		int statusCode = ApiResults.getStatusCode(result);
		if (statusCode != HttpStatus.SC_OK) {
			Toast.makeText(activity, ApiResults.getStatusMessage(activity, statusCode), Toast.LENGTH_LONG).show();
		} else {
			fragment.map.clear();
			fragment.loadShouts();
		}
	}
}
