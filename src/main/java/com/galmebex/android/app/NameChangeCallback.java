/*
 * Handles the reply to a username change. An error status or missing data still reports a
 * successful login but keeps the old name. A name_change of 1 saves the new name, plus a new token
 * if one came back. Any other value reopens the username dialog with the rejected name.
 */
package com.galmebex.android.app;

import com.galmebex.android.api.ApiTask;
import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;

import org.apache.http.HttpStatus;
import org.json.JSONObject;

class NameChangeCallback implements ApiCallback
{

	final NameChangeClickListener parent;
	private final String name;

	NameChangeCallback(NameChangeClickListener parent, String name)
	{
		this.parent = parent;
		this.name = name;
	}

	@Override
	public void onApiResult(ApiTask task, JSONObject result)
	{
		parent.activity.hideProgress();
		
		if (ApiResults.getStatusCode(result) != HttpStatus.SC_OK)
		{
			// an error has occurred, proceed with no username change
			parent.activity.onLoginResult(true);
			return;
		}

		JSONObject res = ApiResults.getData(parent.activity, result);
		if (res == null)
		{
			parent.activity.onLoginResult(true);
			return;
		}

		int nameChange = res.optInt("name_change");
		if (nameChange == 1)
		{
			parent.activity.session.setUsername(name);
			// Keeps the current token when the reply carries none.
			parent.activity.session.setToken(res.optString("token", parent.activity.session.getToken()));
			parent.activity.onLoginResult(true);
		}
		else
		{
			parent.activity.showUsernameDialog(name, true);
		}
	}

}
