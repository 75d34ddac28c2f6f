/*
 * Fills a bets screen from an API reply. It hides the progress bar, parses the reply into match
 * bets, appends them to the activity's list and refreshes its adapter. A missing reply, or one
 * that cannot be parsed, shows a load error instead. Nothing happens once the activity is
 * finishing.
 */
package com.galmebex.android.app;

import android.view.View;

import com.galmebex.android.ResourceIds;
import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.ApiTask;
import com.galmebex.android.model.MatchBet;

import java.util.ArrayList;

import org.json.JSONObject;

class MyBetsResponseHandler implements ApiCallback {
	final MyBetsActivity activity;

	MyBetsResponseHandler(MyBetsActivity act) {
		activity = act;
	}

	@Override
	public void onApiResult(ApiTask task, JSONObject response) {
		if (activity.isFinishing()) {
			return;
		}

		activity.findViewById(ResourceIds.progressBar).setVisibility(View.GONE);

		if (response == null) {
			activity.showLoadError();
			return;
		}

		ArrayList<MatchBet> items = ApiResults.parseMatchBets(activity, response);
		if (items != null) {
			for(int i = 0 ;i < items.size() ;i++)
			{
				activity.bets.add(items.get(i));
			}
			activity.betsAdapter.notifyDataSetChanged();
		} else {
			activity.showLoadError();
		}
	}
}
