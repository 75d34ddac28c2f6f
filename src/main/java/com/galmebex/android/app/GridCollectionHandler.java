package com.galmebex.android.app;

import android.support.v4.app.FragmentActivity;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.ApiTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the first page of a grid collection and resets paging to page 1.
 */
class GridCollectionHandler implements ApiCallback {
	final MultimediaGridFragment fragment;
	MultimediaGridController controller;
	
	GridCollectionHandler(MultimediaGridFragment frag) {
		fragment = frag;
	}

	@Override
	public void onApiResult(ApiTask task, JSONObject response) {
		if(fragment.pendingRequests > 0) {
			fragment.pendingRequests--;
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
		
		// With maxItems set, it replaces the server total, so onLastItem never loads past it.
		if(fragment.maxItems > 0)
		{
			records = fragment.maxItems;
		}
		
		controller.paging.setRecords(records);
		
		JSONArray collection;
		
		if(fragment.maxItems > 0)
		{
			// Show at most maxItems entries
			collection = new JSONArray();
			JSONArray data = result.optJSONArray("collection");
			int number = data.length();
			// For example, 30 items with maxItems 12 shows 12, while paging keeps all 30.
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
			
			controller.adapter.setItems(collection);
			controller.paging.setCollection(data);
		}
		else
		{
			controller.adapter.setItems(result.optJSONArray("collection"));
			controller.paging.setCollection(controller.adapter.getItems());
		}
		
		controller.paging.setPage(1);
		
		if(!fragment.controllerStack.empty()) {
			MultimediaGridController top = fragment.controllerStack.peek();
			if(controller != top) {
				return;
			}
		}
	}
}
