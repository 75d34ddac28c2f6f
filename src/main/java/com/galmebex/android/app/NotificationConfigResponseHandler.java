/*
 * Logs whether sending the team notification settings succeeded. Success means an HTTP 200 status
 * code read from the API result; the response causes no other change.
 */
package com.galmebex.android.app;

import android.util.Log;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.ApiTask;

import org.apache.http.HttpStatus;
import org.json.JSONObject;

class NotificationConfigResponseHandler implements ApiCallback {
    final GcmManager owner;

    NotificationConfigResponseHandler(GcmManager gcmManager) {
        this.owner = gcmManager;
    }

    @Override
    public void onApiResult(ApiTask task, JSONObject result) {
        int code = ApiResults.getStatusCode(result);

        if (code != HttpStatus.SC_OK) {
            Log.d("GCMManager", "Notification config send failed with ERROR code: " + code);
        } else {
            Log.d("GCMManager", "Notification config send OK");
        }
    }
}
