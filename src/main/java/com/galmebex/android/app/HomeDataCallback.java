package com.galmebex.android.app;

import android.view.View;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.ApiTask;
import com.galmebex.android.model.Match;

import org.json.JSONObject;

/**
 * Applies a summary API response to the given match object in place and shows it on the home
 * screen.
 */
class HomeDataCallback implements ApiCallback {
	
	final HomeActivity activity;
	
	private Match data;
	private int teamId;
	
	public HomeDataCallback(HomeActivity activity, Match match, int teamId) {
		this.activity = activity;
		this.data = match;
		this.teamId = teamId;
	}

	@Override
	public void onApiResult(ApiTask task, JSONObject container) {
		// Hidden before the checks, so the spinner also goes away on a null response or a
		// finishing activity.
		activity.progressBar.setVisibility(View.GONE);
		if (!activity.isFinishing() && container != null) {
			data.status = ApiResults.parseMatchStatus(activity, container);
			// The match is shown only when parsing yields a status. The status field is
			// overwritten either way.
			if (data.status != null)
				HomeActivity.showMatch(activity, data, teamId);
		}
	}

}
