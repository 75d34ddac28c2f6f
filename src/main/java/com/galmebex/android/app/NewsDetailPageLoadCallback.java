/*
 * Appends the next page of news from an API reply to the detail fragment's news list, so paging
 * through details can continue past the loaded items. The reply is used only when the list, its
 * collection, the activity and the data are all present and the page number is exactly one past
 * the stored page. The stored page and record count are then updated, the items are appended and
 * the next button is redrawn.
 */
package com.galmebex.android.app;

import android.support.v4.app.FragmentActivity;

import com.galmebex.android.DrawableIds;
import com.galmebex.android.api.ApiTask;
import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.news.NewsList;

import org.json.JSONArray;
import org.json.JSONObject;

class NewsDetailPageLoadCallback implements ApiCallback {
	
	final NewsDetailFragment fragment;
	
	NewsDetailPageLoadCallback(NewsDetailFragment aFragment) {
		fragment = aFragment;
	}
	
	@Override
	public void onApiResult(ApiTask apiTask, JSONObject result) {
		
		if (fragment.newsList == null) {
	
		} else {
			
			FragmentActivity activity = fragment.getActivity();
			if(activity == null) {
				
			} else {
				
				// Estamos esperando esta pagina?
				int receivedPage = ((NewsList)apiTask).getPage();
				// For example, a stored page of 2 accepts only page 3, so a late or repeated reply
				// is dropped instead of being appended again.
				if (receivedPage != fragment.newsList.getPage()+1) {
					
				} else {
					
					JSONArray collection = fragment.newsList.getCollection();
					if (collection == null) {
						
					} else {
						
						JSONObject data = ApiResults.getData(activity, result);
						if (data == null) {
							
						} else {
										
							fragment.newsList.setPage(receivedPage);
							fragment.newsList.setRecords(data.optInt("records", 0));
									
							JSONArray items = data.optJSONArray("collection");
							if (items == null) {
								
							} else {
									
								int last = items.length();
								for(int i=0; i<last; i++) {
									collection.put(items.optJSONObject(i));
								}
								
								// Fix the boton de next si hay que eliminarlo
								if (fragment.nextButton != null) {
									
									// Appending moves the last index, so the position is checked
									// again: on the last item the next button gets the empty icon.
									if (fragment.position == fragment.getNewsCount()-1) {
										fragment.nextButton.setImageResource(DrawableIds.ic_content_none);
									} else {
										fragment.nextButton.setImageResource(DrawableIds.ic_content_next);
									}
								}
										
								fragment.notifyLifecycle(151);
							}
						}
					}
				}
			}
		}
	}
}
