/*
 * While the activity is not finishing, stores the user's photo in the session and reports a
 * successful login unless the username dialog is showing.
 */
package com.galmebex.android.app;

import com.galmebex.android.api.ApiTask;
import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.model.User;

import org.json.JSONObject;

/**
 * Handles the response carrying the logged in user's info.
 * 
 *
 */
class UserInfoCallback implements ApiCallback
{

	final GalmebexActivity activity;

	UserInfoCallback(GalmebexActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onApiResult(ApiTask task, JSONObject jsonResult)
	{
		if (!activity.isFinishing())
		{
			// parseUser must return a user here, since its field is read without a check.
			User user = ApiResults.parseUser(activity, jsonResult);
			activity.session.setUserPhoto(user.userPhoto);
			// While the dialog is open, login is completed later by NameChangeCallback.
			if (activity.usernameDialog == null || ! activity.usernameDialog.isShowing())
			{
				activity.onLoginResult(true);
			}
			
			activity.isSlidingMenuAllowed();
		}
	}

}
