/*
 * Opens the registration screen on click, started for a result with request code 105, which comes
 * back with the result in the login activity.
 */
package com.galmebex.android.app;

import android.content.Intent;
import android.view.View;

class RegisterClickListener implements View.OnClickListener {

    final LoginActivity activity;
    
    RegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivityForResult(intent, 105);
    }

}
