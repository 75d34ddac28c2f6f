/*
 * Receives the result of a Facebook SDK dialog pending call and only writes a debug log line, with
 * the error text on failure or a success message, without changing any state.
 */
package com.galmebex.android.app;

import android.os.Bundle;
import android.util.Log;

import com.facebook.widget.FacebookDialog;

class FacebookDialogCallback implements FacebookDialog.Callback {

    final LoginActivity activity;
    
    FacebookDialogCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
        Log.d("Galmebex", String.format("Error: %s", error.toString()));
    }

    @Override
    public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
        Log.d("Galmebex", "Success!");
    }

}
