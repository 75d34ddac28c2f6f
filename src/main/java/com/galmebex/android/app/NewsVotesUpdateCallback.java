/*
 * Writes refreshed vote and comment counts from a news detail reply into the item's JSON at
 * position. When that item is the one on screen, it also updates the visible counters. The reply
 * is ignored if the news id now at that position differs from the requested id, as happens after
 * the list changes.
 */
package com.galmebex.android.app;

import com.galmebex.android.api.ApiTask;
import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.news.NewsDetail;

import org.json.JSONException;
import org.json.JSONObject;

class NewsVotesUpdateCallback implements ApiCallback {
	
	final NewsDetailFragment fragment;
	
	int position;
	
	NewsVotesUpdateCallback(NewsDetailFragment aFragment) {
		fragment = aFragment;
		position = 0;
	}
	
	@Override
	public void onApiResult (ApiTask task, JSONObject response) {
		
		JSONObject data = ApiResults.getData(fragment.getActivity(), response);
		
		if (data == null) {
			
		} else if (position >= fragment.getNewsCount()) {
			
		} else {
			JSONObject jsonNews = fragment.getNewsAt(position);
			if (jsonNews == null) {
				
			} else {
				
				String newsId = jsonNews.optString("news_id");
				
				String compNewsId = ((NewsDetail)task).getNewsId();
				
				if (!newsId.equals(compNewsId)) {
					
				} else {
					
					int votes = data.optInt("news_votes");
					
					// A failed put is ignored, so the comment count is still written.
					try {
						jsonNews.put("news_votes", votes);
					} catch (JSONException e) {
						
					}
					
					int comments = data.optInt("news_num_comments");
					try {
						jsonNews.put("news_num_comments", comments);	
					} catch (JSONException e) {
						
					}
					
					// This is a reference comparison: only the exact JSONObject the fragment shows
					// updates its text views.
					if (jsonNews == fragment.getCurrentNews()) {
						
						if (fragment.votesView != null) {
							fragment.votesView.setText(Integer.toString(votes));
						}
						
						if (fragment.commentsView != null) {
							fragment.commentsView.setText(Integer.toString(comments));
						}
					}
					
					fragment.notifyLifecycle(151);
				}
			}
		}
	}
}
