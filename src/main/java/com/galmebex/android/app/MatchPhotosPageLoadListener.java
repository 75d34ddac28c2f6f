/*
 * Applies one extra page of album photos to the match gallery. It drops the reply when the
 * fragment's query has changed since the request, then updates the record counts. It appends the
 * new items only when the reply's page is exactly one past the current page.
 */
package com.galmebex.android.app;

import android.content.Context;
import android.view.View;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.ApiTask;
import com.galmebex.android.api.photos.AlbumPhotoPage;
import com.galmebex.android.StringResources;

import org.json.JSONArray;
import org.json.JSONObject;

/** Escucha el resultado de solicitar una nueva página sobre las fotos de la galería. */
class MatchPhotosPageLoadListener implements ApiCallback
{
	final MatchPhotosFragment fragment;
	/**
	 * Query in force when the request was sent; the caller sets it before the request runs.
	 */
	String requestKey;
	
	MatchPhotosPageLoadListener (MatchPhotosFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onApiResult (ApiTask reqTask, JSONObject result)
	{
		// loadingMore is cleared before any early return, so a stale or failed reply still allows
		// the next load-more request.
		this.fragment.loadingMore = false;
		
		String query = this.fragment.paging.getQuery();
		
		if (!this.requestKey.equals (query)) return;
		
		Context activity = this.fragment.getActivity(); if (activity == null) return;
		
		JSONObject data = ApiResults.getData (activity, result);
		if (data == null) return;
		
		this.fragment.lastUpdated = System.currentTimeMillis();
		
		// The spinner stays visible while a refresh is running, because that request still uses
		// it.
		if (this.fragment.progressBar != null && !this.fragment.refreshing)
			this.fragment.progressBar.setVisibility (View.GONE);
		
		int records = data.optInt ("records", 0);
		this.fragment.paging.setRecords (records);
		
		if (this.fragment.recordCountView != null)
			this.fragment.recordCountView.setText (Integer.toString (records));
		
		if (this.fragment.countView != null && activity != null)
			this.fragment.countView.setText
				(activity.getResources().getQuantityString (StringResources.photos, records));
		
		int page = ((AlbumPhotoPage) reqTask).getPage();
		// With the current page at 2, only a reply for page 3 is appended; a second reply for page
		// 3 arrives after paging has moved to 3 and is ignored, which avoids duplicate items.
		if (page != this.fragment.paging.getPage() + 1) return;
		
		this.fragment.paging.setPage (page);
		
		JSONArray collection = data.optJSONArray ("collection");
		if (collection == null) return;
		
		JSONArray photos = this.fragment.photoAdapter.getData();
		
		for (int index = 0, count = collection.length(); index < count; index++)
		{
			photos.put (collection.optJSONObject (index));
		}
		
		this.fragment.photoAdapter.notifyDataSetChanged();
	}
}
