/*
 * Logs whether sending the notification config succeeded, comparing the reply's status code to
 * HTTP 200. Nothing is logged once the activity is finishing.
 */
package com.galmebex.android.app;

import android.util.Log;

import com.galmebex.android.api.ApiTask;
import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;

import org.apache.http.HttpStatus;
import org.json.JSONObject;

class NotificationsConfigCallback implements ApiCallback {
	
	final NotificationsTeamsActivity activity;
	
	NotificationsConfigCallback(NotificationsTeamsActivity aActivity) {
		activity = aActivity;
	}
	
	@Override
	public void onApiResult(ApiTask task, JSONObject result) {
		
		if (activity.isFinishing()) {
			
		} else {
			
			int code = ApiResults.getStatusCode(result);
			if (code != HttpStatus.SC_OK) {
				
				Log.d("NotificationsTeamsActivity", "Notification config send failed with ERROR code: "+code);	
			} else {
				Log.d("NotificationsTeamsActivity", "Notification config send OK");
			}
		}
	}
}
