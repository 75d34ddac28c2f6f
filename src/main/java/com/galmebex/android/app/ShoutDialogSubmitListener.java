/*
 * Handles the shout dialog's submit button. It reads the body text and, when the text is non-empty
 * and the session has a token, sends it with InsertShoutRequest, whose result goes to
 * HomeRefreshCallback. An empty body clears shoutDialog and shows the empty-field toast instead.
 */
package com.galmebex.android.app;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.galmebex.android.AppStrings;
import com.galmebex.android.ResourceIds;
import com.galmebex.android.api.profile.InsertShoutRequest;

class ShoutDialogSubmitListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;

    ShoutDialogSubmitListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (this.activity.shoutDialog != null) {
            EditText body = (EditText) this.activity.shoutDialog.findViewById(ResourceIds.body);
            String message = body.getText().toString();
            if (message == null) {
                this.activity.shoutDialog = null;
                Toast.makeText(this.activity.getApplicationContext(), AppStrings.shout_field_is_empty, Toast.LENGTH_LONG).show();
            } else if (message.length() == 0) {
                this.activity.shoutDialog = null;
                Toast.makeText(this.activity.getApplicationContext(), AppStrings.shout_field_is_empty, Toast.LENGTH_LONG).show();
            } else {
                String token = this.activity.getSession().getToken();
                // Without a session token nothing is sent and no message is shown.
                if (token != null) {
                    InsertShoutRequest task = new InsertShoutRequest(new HomeRefreshCallback(this.activity), token, message);
                    task.execute();
                }
            }
        }
    }
}
