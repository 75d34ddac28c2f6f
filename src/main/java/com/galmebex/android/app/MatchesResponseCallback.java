/*
 * Ends a matches load in the fragment: it clears the loading flag, swaps the progress bar for the
 * list's empty view, and hands the reply's "collection" array to the adapter.
 */
package com.galmebex.android.app;

import android.app.Activity;
import android.view.View;

import com.galmebex.android.api.ApiTask;
import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;

import org.json.JSONArray;
import org.json.JSONObject;

class MatchesResponseCallback implements ApiCallback {

	final ResultsMatchesFragment fragment;
	
	MatchesResponseCallback(ResultsMatchesFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onApiResult(ApiTask task, JSONObject response) {
		// The flag and views are reset before the reply is checked, so they change on failed
		// replies too.
		fragment.loading = false;
		if (fragment.progressBar != null) fragment.progressBar.setVisibility(View.GONE);
		if (fragment.listView != null) fragment.listView.getEmptyView().setVisibility(View.VISIBLE);
		
		// analyse results
		Activity activity = fragment.getActivity();
		
		JSONObject data = ApiResults.getData(activity, response);
		if (data == null) {
			// With no data the adapter gets null; a data object without a "collection" array also
			// passes null through optJSONArray.
			fragment.matchesAdapter.setData(null);
		} else {
			// get items array
			JSONArray itemsArray = data.optJSONArray("collection");
			fragment.matchesAdapter.setData(itemsArray);
		}
	}
}
