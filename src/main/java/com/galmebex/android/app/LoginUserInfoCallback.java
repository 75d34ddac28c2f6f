/*
 * When the login button fetches user info, registers that user through the activity, but only
 * while the static loggedIn flag is set; the flag is cleared right after, so later fetches are
 * ignored.
 */
package com.galmebex.android.app;

import com.facebook.model.GraphUser;
import com.facebook.widget.LoginButton;

class LoginUserInfoCallback implements LoginButton.UserInfoChangedCallback {

    final LoginActivity activity;

    LoginUserInfoCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserInfoFetched(GraphUser user) {
        if (LoginActivity.loggedIn) {
            activity.registerFacebookUser(user);
            LoginActivity.loggedIn = false;
        }
    }

}
