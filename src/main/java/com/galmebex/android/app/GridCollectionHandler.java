/*
 * Receives the first page of an album's media for the album fragment. It counts down the
 * fragment's pending loads and hides the progress bar when none remain. It then stores the total
 * record count and the returned items in the target level's paging state and grid adapter. The
 * level field must be set before the reply arrives. A positive maxItems on the fragment caps both
 * the record count and the shown items.
 */
package com.galmebex.android.app;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.ApiTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GridCollectionHandler implements ApiCallback {
	final MultimediaAlbumFragment fragment;
	MultimediaAlbumLevel level;
	
	GridCollectionHandler(MultimediaAlbumFragment frag) {
		fragment = frag;
	}

	@Override
	public void onApiResult(ApiTask task, JSONObject response) {
		// The guard keeps loadingCount from dropping below zero if more replies arrive than loads
		// were counted.
		if(fragment.loadingCount > 0) {
			fragment.loadingCount--;
		}
		if(fragment.loadingCount == 0 && fragment.progressBar != null) {
			fragment.progressBar.setVisibility(View.GONE);
		}
		
		FragmentActivity fragmentActivity = fragment.getActivity();
		if(fragmentActivity == null) {
			return;
		}
		
		JSONObject result = ApiResults.getData(fragmentActivity, response);
		if(result == null) {
			return;
		}
		
		int records = result.optInt("records", 0);
		
		if(fragment.maxItems > 0)
		{
			records = fragment.maxItems;
		}
		
		level.paging.setRecords(records);
		
		JSONArray collection;
		
		if(fragment.maxItems > 0)
		{
			// Show at most maxItems entries
			collection = new JSONArray();
			JSONArray data = result.optJSONArray("collection");
			// A reply without a collection counts as an empty one.
			if(data == null)
			{
				data = new JSONArray();
			}
			int number = data.length();
			// With maxItems 6 and 20 returned items, records becomes 6 and the adapter gets items
			// 0 to 5, while paging keeps all 20.
			if(number > fragment.maxItems)
			{
				number = fragment.maxItems;
			}
			
			for(int i= 0 ; i < number ; i++)
			{
				try {
					collection.put(data.get(i));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			level.adapter.setData(collection);
			level.paging.setCollection(data);
		}
		else
		{
			level.adapter.setData(result.optJSONArray("collection"));
			level.paging.setCollection(level.adapter.getData());
		}
		
		// Page 1 is recorded, so the next load-more request asks for page 2.
		level.paging.setPage(1);
		
		if(!fragment.stateStack.empty()) {
			MultimediaAlbumLevel top = fragment.stateStack.peek();
			if(level != top) {
				return;
			}
		}
	}
}
