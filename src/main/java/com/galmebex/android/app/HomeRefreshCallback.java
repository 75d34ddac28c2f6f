/*
 * Handles an API reply on the home screen while the activity is alive. It drops the stored shout
 * dialog, shows the status message as a long toast for any status other than 200, and on success
 * reloads the shout text with the session's token and site id.
 */
package com.galmebex.android.app;

import android.widget.Toast;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.ApiTask;

import org.apache.http.HttpStatus;
import org.json.JSONObject;

class HomeRefreshCallback implements ApiCallback {

    final HomeActivity activity;

    HomeRefreshCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onApiResult(ApiTask task, JSONObject container) {
        if (!activity.isFinishing()) {
            // Cleared on every reply that arrives before finishing, whether the call succeeded or
            // failed.
            activity.shoutDialog = null;
            int statusCode = ApiResults.getStatusCode(container);
            if (statusCode != HttpStatus.SC_OK)
                Toast.makeText(activity, ApiResults.getStatusMessage(activity, statusCode), Toast.LENGTH_LONG)
                        .show();
            else {
                UserSession session = activity.getSession();
                String token = session.getToken();
                String siteId = session.getSiteId();
                // The reload runs when at least one of the two values is present; only both null
                // skips it.
                if (token != null || siteId != null)
                    HomeActivity.shoutManager.loadText(token, siteId);
            }
        }
    }

}
