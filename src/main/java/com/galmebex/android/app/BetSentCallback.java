/*
 * Handles the server's reply to a sent bet by showing a long toast, either with the status message
 * for the returned code or with the success text.
 */
package com.galmebex.android.app;

import android.widget.Toast;

import com.galmebex.android.AppStrings;
import com.galmebex.android.api.ApiTask;
import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;

import org.apache.http.HttpStatus;
import org.json.JSONObject;

class BetSentCallback implements ApiCallback {

	final PorrielaActivity activity;
	
	BetSentCallback(PorrielaActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onApiResult(ApiTask task, JSONObject response) {
		// A reply that arrives while the activity is finishing is dropped, so no progress change
		// or toast reaches a closing screen.
		if (activity.isFinishing()) return;
		
		activity.hideProgress();

		int statusCode = ApiResults.getStatusCode(response);
		if (statusCode != HttpStatus.SC_OK) {
			String statusMessage = ApiResults.getStatusMessage(activity, statusCode);
			Toast.makeText(activity, statusMessage, Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(activity, 
					AppStrings.bet_sent_ok, Toast.LENGTH_LONG).show();
			// The activity hears of the sent bet only after a 200 status.
			activity.onBetSent();
		}
	}
}
