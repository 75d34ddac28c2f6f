/*
 * Handles the reply to a vote on the news item at position. On success it marks that item's JSON
 * as voted and requests the item's detail again, so that NewsVotesUpdateCallback can refresh the
 * counts. A failure shows the status message in a toast.
 */
package com.galmebex.android.app;

import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.galmebex.android.api.ApiTask;
import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.news.NewsDetail;

import org.apache.http.HttpStatus;
import org.json.JSONException;
import org.json.JSONObject;

class NewsDetailVoteCallback implements ApiCallback {
	
	final NewsDetailFragment fragment;
	
	/**
	 * Index into the fragment's news list of the voted item; 0 by default and copied to the
	 * follow-up callback.
	 */
	int position;
	
	NewsDetailVoteCallback(NewsDetailFragment aFragment) {
		fragment = aFragment;
		position = 0;
	}
	
	@Override
	public void onApiResult(ApiTask apiTask, JSONObject result) {
		
		// Code 11 is sent first, even when the activity is gone or the vote failed.
		fragment.notifyLifecycle(11);
		
		FragmentActivity activity = fragment.getActivity();
		if (activity == null) {
			
		} else {
			
			int code = ApiResults.getStatusCode(result);
			if (code != HttpStatus.SC_OK) {
				
				Toast.makeText(activity, ApiResults.getStatusMessage(activity, code), Toast.LENGTH_LONG).show();	
				
			} else if (position >= fragment.getNewsCount()) {
				
			} else {
				
				JSONObject jsonNews = fragment.getNewsAt(position);
				if (jsonNews == null) {
 			
				} else {
								
					String newsId = jsonNews.optString("news_id");
					// optString gives the text "null" for a JSON null; that value and an empty id
					// both skip the update.
					if (newsId.equals("null") || newsId.length() == 0) {
						
					} else {
						
						try{
							jsonNews.put("is_voted", true);
						} catch (JSONException e) {
							// If the flag cannot be written, no detail request is made.
							return;
						}
		
						UserSession session = UserSession.getInstance();
						String token = session.getToken();
						String siteId = session.getSiteId();
						
						if (token != null || siteId != null) {
							
							NewsVotesUpdateCallback cb = new NewsVotesUpdateCallback(fragment);
							cb.position = position;
							
							NewsDetail api = new NewsDetail(cb, token, siteId, newsId);
							api.execute();
						}
					}
				}
			}
		}
	}
}
