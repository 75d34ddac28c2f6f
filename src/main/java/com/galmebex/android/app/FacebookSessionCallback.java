/*
 * Passes every Facebook SDK session status change, with its state and any exception, straight to
 * the login activity's onSessionStateChanged, so the activity handles all session changes.
 */
package com.galmebex.android.app;

import com.facebook.Session;
import com.facebook.SessionState;

class FacebookSessionCallback implements Session.StatusCallback {

    final LoginActivity activity;
    
    FacebookSessionCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Session session, SessionState state, Exception exception) {
        activity.onSessionStateChanged(session, state, exception);
    }

}
