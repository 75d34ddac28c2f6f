/*
 * Completes a login made with a user name and password: when the answer arrives it hides the
 * activity's progress and reads the status code. On failure it shows the status message, empties
 * the session's token and username, and reports false to onLoginResult. On success it stores the
 * token, site id and username in the session and then calls reset. While the activity is finishing
 * the answer is ignored.
 */
package com.galmebex.android.app;

import android.widget.Toast;

import com.galmebex.android.api.ApiTask;
import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.auth.Login;

import org.apache.http.HttpStatus;
import org.json.JSONObject;

/**
 * Handles the answer to a login with user name and password.
 * 
 */
class PasswordLoginCallback implements ApiCallback
{
	final GalmebexActivity activity;
	
	/**
	 * Initializes the worker with an activity instance
	 * @param activity the activity that instantiated this
	 */
	PasswordLoginCallback(GalmebexActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onApiResult(ApiTask task, JSONObject result)
	{
		// Nothing runs once the activity is closing, so no toast or session change happens after
		// it.
		if (!activity.isFinishing())
		{
			activity.hideProgress();
			
			// Any status other than 200 takes the failure branch, including a status the result
			// does not carry.
			int statusCode = ApiResults.getStatusCode(result);
			// The cast comes before the status check, so a task that is not a Login throws even on
			// failure.
			Login login = (Login)task;
			if (statusCode != HttpStatus.SC_OK)
			{
				// Failure clears both the token and the username.
				Toast.makeText(activity, ApiResults.getStatusMessage(activity, statusCode), Toast.LENGTH_LONG).show();
				activity.session.setToken(null);
				activity.session.setUsername(null);
				activity.onLoginResult(false);
			}
			else
			{
				String token = result.optJSONObject("data").optString("token");
				// A JSON null token becomes a Java null; an empty string is stored as it is.
				if(token.equals("null"))
					token = null;
				// The session is fully written before reset runs, so reset already sees the new
				// login.
				activity.session.setToken(token);
				activity.session.setSiteId(login.getTeamId());
				activity.session.setUsername(login.getUsername());
				// The site id and username come from the request task, not the response.
				activity.reset();
			}
		}
	}
}
