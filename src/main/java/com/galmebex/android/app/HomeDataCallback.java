/*
 * Finishes a home-screen match request. It hides the progress bar, parses the match status from
 * the reply into the given match and, if a status was found, shows that match on the board with
 * the given boardId.
 */
package com.galmebex.android.app;

import android.view.View;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.ApiTask;
import com.galmebex.android.model.Match;

import org.json.JSONObject;

class HomeDataCallback implements ApiCallback {
	
	final HomeActivity activity;
	
	private Match match;
	private int boardId;
	
	public HomeDataCallback(HomeActivity activity, Match match, int boardId) {
		this.activity = activity;
		this.match = match;
		this.boardId = boardId;
	}

	@Override
	public void onApiResult(ApiTask task, JSONObject container) {
		// The bar is hidden before the finishing and null checks, so it goes away even when the
		// reply is dropped.
		activity.progressBar.setVisibility(View.GONE);
		if (!activity.isFinishing() && container != null) {
			match.status = ApiResults.parseMatchStatus(activity, container);
			if (match.status != null)
				HomeActivity.showMatch(activity, match, boardId);
		}
	}

}
