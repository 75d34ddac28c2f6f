/*
 * Handles the answer to one ranking page request. It appends the parsed entries to the activity's
 * shared rankingEntries list and tells the adapter to redraw. The activity's currentPage,
 * hasMorePages and loadingPage fields hold the paging state, and this callback moves that state
 * forward.
 */
package com.galmebex.android.app;

import com.galmebex.android.api.ApiTask;
import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.model.RankingEntry;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Appends one page of ranking entries and advances the paging state.
 */
class RankingPageCallback implements ApiCallback {

	final PorrielaActivity activity;
	
	RankingPageCallback(PorrielaActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onApiResult(ApiTask task, JSONObject response) {
		// A finishing activity returns here, before loadingPage is cleared.
		if (activity.isFinishing()) return;
		
		if (response != null) {
			// A null response and a null parse result both go straight to clearing loadingPage.
			ArrayList<RankingEntry> rankEntries = ApiResults.parseRankings(activity, response);
			if (rankEntries != null) {
				// An empty page changes neither currentPage nor hasMorePages.
				if (rankEntries.size() > 0) {
					// add to list
					for (int i = 0; i < rankEntries.size(); i++) {
						activity.rankingEntries.add(rankEntries.get(i));
					}
					activity.rankingAdapter.notifyDataSetChanged();
					
					// A short page ends paging. With 20 items per page, 7 entries means the last
					// page. A page size of 0 also ends it.
					int itemsPage = ApiResults.getItemsPage(activity, response);
					if ((rankEntries.size() < itemsPage) ||
							(itemsPage == 0)) {
						activity.hasMorePages = false;
					}
					// currentPage grows only after a non-empty page, and that includes the last
					// one.
					activity.currentPage++;
				}
			}
		}
		
		// Cleared on every path past the finishing check, so the next page can be requested.
		activity.loadingPage = false;
	}
}
