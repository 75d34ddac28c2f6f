/*
 * Handles the API reply for the classification list: it clears the fragment's loading flag, hides
 * the spinner, shows the list's empty view and passes any data array to the adapter.
 */
package com.galmebex.android.app;

import android.view.View;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.ApiTask;

import org.json.JSONArray;
import org.json.JSONObject;

class ClassificationLoadListener implements ApiCallback
{
	final ClassificationFragment fragment;
	
	ClassificationLoadListener (ClassificationFragment fragment)
	{ this.fragment = fragment; }
	
	@Override
	public void onApiResult (ApiTask reqTask, JSONObject result)
	{
		this.fragment.loading = false;
		
		if (this.fragment.progressBar != null) this.fragment.progressBar.setVisibility (View.GONE);
		if (this.fragment.listView != null) this.fragment.listView.getEmptyView().setVisibility (View.VISIBLE);
		
		// A null array leaves the adapter's current rows in place; only the loading flag and the
		// views change.
		JSONArray data = ApiResults.getDataArray (this.fragment.getActivity(), result);
		
		if (data != null) this.fragment.adapter.setData (data);
	}
}
