/*
 * Handles the device registration response. A 200 status starts the team notification setup: the
 * session extra serves as the registration id, the team id comes from the app config, and
 * SetTeamNotificationRequest is sent, with its result logged by NotificationConfigResponseHandler.
 * Any other status is only logged with its code.
 */
package com.galmebex.android.app;

import android.util.Log;

import com.galmebex.android.AppStrings;
import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.ApiTask;
import com.galmebex.android.api.profile.SetTeamNotificationRequest;

import org.apache.http.HttpStatus;
import org.json.JSONObject;

class GcmRegisterResponseHandler implements ApiCallback {
    final GcmManager owner;

    GcmRegisterResponseHandler(GcmManager gcmManager) {
        this.owner = gcmManager;
    }

    @Override
    public void onApiResult(ApiTask task, JSONObject result) {
        int code = ApiResults.getStatusCode(result);

        if (code == HttpStatus.SC_OK) {
            Log.d("GCMManager", "Register Token App Device OK");
            String registrationId = UserSession.getInstance().getSessionExtra();
            String teamId = GalmebexApplication.getAppContext().getString(AppStrings.config_team_id);
            // The device and udid tokens always carry the same value, and both fall back to the
            // literal "dummyToken" when the session has no registration id.
            String deviceToken = registrationId == null ? "dummyToken" : registrationId;

            String udidToken = registrationId == null ? "dummyToken" : registrationId;
            SetTeamNotificationRequest setTeamNotificationRequest = new SetTeamNotificationRequest(new NotificationConfigResponseHandler(
                    owner), UserSession.getInstance().getToken(), UserSession.getInstance().getSiteId(), deviceToken, udidToken,
                    teamId, 1);
            setTeamNotificationRequest.execute();
            return;
        }
        Log.d("GCMManager", "Register Token App Device FAIL with error code: " + code);
    }
}
