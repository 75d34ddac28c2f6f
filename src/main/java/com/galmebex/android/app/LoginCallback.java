package com.galmebex.android.app;

import android.widget.Toast;

import com.galmebex.android.api.ApiTask;
import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.auth.FacebookLogin;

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
		// A finishing activity gets no toast, session change or login result.
		if (!activity.isFinishing())
		{
			activity.hideProgress();
			
			int statusCode = ApiResults.getStatusCode(result);
			// Every failure path clears the token before reporting a failed login.
			if (statusCode != 200)
			{
				Toast.makeText(activity, ApiResults.getStatusMessage(activity, statusCode), Toast.LENGTH_LONG).show();
				((GalmebexActivity)activity).session.setToken((String) null);
				activity.onLoginResult(false);
			}
			else
			{
				String username;
				String token;
				int newU;
				
				JSONObject tmp = ApiResults.getData(activity, result);
				if(tmp == null)
				{
					((GalmebexActivity)activity).session.setToken((String) null);
					activity.onLoginResult(false);
					return;
				}
				token = tmp.optString("token");
				// optString returns the text "null" for a JSON null, so that is rejected along
				// with an empty token.
				if(token.equals("null") || token.isEmpty())
				{
					((GalmebexActivity)activity).session.setToken((String) null);
					activity.onLoginResult(false);
					return;
				}

				username = tmp.optString("username");
				newU = tmp.optInt("new_user");

				// The task must be a FacebookLogin; any other type throws ClassCastException here.
				FacebookLogin tk = (FacebookLogin)task;
				((GalmebexActivity)activity).session.setToken(token);
				((GalmebexActivity)activity).session.setSiteId(tk.getSiteId());
				((GalmebexActivity)activity).session.setUsername(username);

				// A new user is shown the username dialog, and reset still runs right after.
				if(newU == 1)
				{
					activity.showUsernameDialog(username, false);
				}

				activity.reset();
			}
		}
	}

}
