/*
 * Handles the result of a Facebook login. A non-OK status, missing data, or an empty or null token
 * clears the session token and reports failure. Otherwise it saves the token, site id and username
 * to the session, shows the username dialog to a new user, and resets the activity.
 */
package com.galmebex.android.app;

import android.widget.Toast;

import com.galmebex.android.api.ApiTask;
import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.auth.FacebookLogin;

import org.apache.http.HttpStatus;
import org.json.JSONObject;

/**
 * Worker class for the case of calling login.
 * 
 */
class LoginCallback implements ApiCallback
{
	final GalmebexActivity activity;
	
	/**
	 * Initializes the login callback worker with an instance to the main activity
	 * @param activity the activity that instantiated this
	 */
	LoginCallback(GalmebexActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onApiResult(ApiTask task, JSONObject result)
	{
		// Nothing happens if the activity is finishing, so neither the UI nor the session changes
		// then.
		if (!activity.isFinishing())
		{
			activity.hideProgress();
			
			int statusCode = ApiResults.getStatusCode(result);
			if (statusCode != HttpStatus.SC_OK)
			{
				Toast.makeText(activity, ApiResults.getStatusMessage(activity, statusCode), Toast.LENGTH_LONG).show();
				activity.session.setToken(null);
				activity.onLoginResult(false);
			}
			else
			{
				String username;
				String token;
				int newUser;
				
				JSONObject data = ApiResults.getData(activity, result);
				if(data == null)
				{
					activity.session.setToken(null);
					activity.onLoginResult(false);
					return;
				}
				token = data.optString("token");
				// The text null is treated the same as an empty token.
				if(token.equals("null") || token.isEmpty())
				{
					activity.session.setToken(null);
					activity.onLoginResult(false);
					return;
				}

				username = data.optString("username");
				// optInt gives 0 when new_user is absent, so only an explicit 1 opens the dialog.
				newUser = data.optInt("new_user");

				// This callback must only be attached to FacebookLogin tasks; any other task type
				// makes this cast throw ClassCastException.
				FacebookLogin facebookLogin = (FacebookLogin)task;
				activity.session.setToken(token);
				activity.session.setSiteId(facebookLogin.getSiteId());
				activity.session.setUsername(username);

				if(newUser == 1)
				{
					activity.showUsernameDialog(username, false);
				}

				// Runs for new and returning users alike, after the dialog is shown.
				activity.reset();
			}
		}
	}

}
