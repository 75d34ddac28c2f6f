/*
 * Handles the API reply for a match's extra data: it clears the loading flag, hides the spinner,
 * shows the list's empty view, passes the data object to the adapter as a lineup and records the
 * update time.
 */
package com.galmebex.android.app;

import android.view.View;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.ApiTask;

import org.json.JSONObject;

/** Escuchará los resultados de la descarga del JSON de datos. */
class MatchExtraInfoLoadListener implements ApiCallback
{
	final MatchExtraInfoFragment fragment;
	
	MatchExtraInfoLoadListener (MatchExtraInfoFragment fragment)
	{ this.fragment = fragment; }
	
	@Override
	public void onApiResult (ApiTask reqTask, JSONObject result)
	{
		this.fragment.loading = false;
		
		if (this.fragment.progressBar != null) this.fragment.progressBar.setVisibility (View.GONE);
		if (this.fragment.listView != null) this.fragment.listView.getEmptyView().setVisibility (View.VISIBLE);
		
		JSONObject data = ApiResults.getData (this.fragment.getActivity(), result);
		
		if (data != null) this.fragment.adapter.setLineup (data);
		
		// The timestamp is set even when data is null, so a failed reply still counts as the
		// latest update.
		this.fragment.lastUpdated = System.currentTimeMillis();
	}
}
