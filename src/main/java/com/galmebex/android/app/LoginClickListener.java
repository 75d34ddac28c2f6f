/*
 * Checks the login form on click. It reads the username and password fields, checks the username
 * before the password, and shows a long toast for the first empty field. Only when both fields
 * hold text are they passed to the activity's login method.
 */
package com.galmebex.android.app;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galmebex.android.AppStrings;
import com.galmebex.android.ResourceIds;

class LoginClickListener implements View.OnClickListener {
    
    final LoginActivity activity;
    
    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditText username = (EditText) activity.findViewById(ResourceIds.login_username);
        EditText password = (EditText) activity.findViewById(ResourceIds.login_password);

        String strUsername = username.getText().toString();
        String strPassword = password.getText().toString();
        // Each field gets a null check and a zero-length check that show the same message; for
        // example, an empty username with a filled password shows only the user message, and no
        // login starts.
        if (strUsername == null) {
            Toast.makeText(activity.getApplicationContext(), AppStrings.user_field_is_empty, Toast.LENGTH_LONG).show();
        } else if (strUsername.length() == 0) {
            Toast.makeText(activity.getApplicationContext(), AppStrings.user_field_is_empty, Toast.LENGTH_LONG).show();
        } else if (strPassword == null) {
            Toast.makeText(activity.getApplicationContext(), AppStrings.password_field_is_empty, Toast.LENGTH_LONG).show();
        } else if (strPassword.length() == 0) {
            Toast.makeText(activity.getApplicationContext(), AppStrings.password_field_is_empty, Toast.LENGTH_LONG).show();
        } else {
            // Whitespace counts as text here, so a username of a single space passes both checks.
            activity.login(strUsername, strPassword);
        }
        
    }

}
