/*
 * Applies a page of news from an API reply to the list fragment. Page 1 replaces the adapter data
 * and sets it as newsList's collection. A later page is appended only when its number is exactly
 * one past the stored page. Loading is cleared on every reply, before any check.
 */
package com.galmebex.android.app;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galmebex.android.api.ApiTask;
import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.news.NewsList;

import org.json.JSONArray;
import org.json.JSONObject;

class NewsListLoadCallback implements ApiCallback {
	
	final NewsListFragment fragment;
	
	NewsListLoadCallback(NewsListFragment aFragment) {
		fragment = aFragment;
	}
	
	@Override
	public void onApiResult(ApiTask apiTask, JSONObject result) {
	
		fragment.loading = false;
		
		FragmentActivity activity = fragment.getActivity();
		if (activity == null) {
			
		} else {
			
			int receivedPage = ((NewsList)apiTask).getPage();
			// On the first page the progress bar is hidden and the empty view is shown, so a
			// failed or empty first load still shows the empty state.
			if (receivedPage == 1) { // Primera pagina?
				
				if (fragment.progressBar != null) {
					fragment.progressBar.setVisibility(View.GONE);
				}
				
				if (fragment.listView != null) {
					fragment.listView.getEmptyView().setVisibility(View.VISIBLE);
				}
				
			} else if (receivedPage != fragment.newsList.getPage()+1) {
				// No estamos esperando esta pagina....
				return;
			} // else OK
			
			JSONObject data = ApiResults.getData(activity, result);
			if (data == null) {
				
			} else {
		    	
				fragment.newsList.setPage(receivedPage);
				fragment.newsList.setRecords(data.optInt("records", 0));
				
				if (receivedPage == 1) {
					
					fragment.newsAdapter.setData(data.optJSONArray("collection"));
					fragment.newsList.setCollection(fragment.newsAdapter.getData());
					fragment.notifyLifecycle(151);
  	    } else {
  	    	JSONArray oldCollection = fragment.newsAdapter.getData();
  	    	
  	    	JSONArray newCollection = data.optJSONArray("collection");
  	    	if (newCollection != null) {
  	    		
	  	    	int last = newCollection.length();
	  	    	for(int i=0; i<last; i++) {
	  	    		oldCollection.put(newCollection.optJSONObject(i));
	  	    	}
	  	    	
	  	    	// Appended rows appear only after the adapter is notified.
	  	    	fragment.newsAdapter.notifyDataSetChanged();
  	    	}
  	    }
			}
		}
	}
}
