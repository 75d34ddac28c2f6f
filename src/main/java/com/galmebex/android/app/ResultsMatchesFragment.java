/*
 * Lists match results in a ListView with an empty view and a progress bar, and opens a match
 * screen when a row is tapped. The adapter is created once in onCreate and reused by every view
 * built after that. loadMatches starts a ResultsMatches request whose answer goes to a
 * MatchesResponseCallback. The loading flag blocks overlapping requests and lets onCreateView
 * restore the spinner if the view is rebuilt while a request is running.
 */
package com.galmebex.android.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.galmebex.android.AppStrings;
import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;

public class ResultsMatchesFragment extends GalmebexFragment {

	ListView listView;
	ProgressBar progressBar;
	/**
	 * Set when a request starts; while it is true, loadMatches starts no other request.
	 */
	boolean loading=false;	
	com.galmebex.android.adapters.MatchesDayAdapter matchesAdapter;

	public void loadMatches(String token, String siteId, String competitionName) {
		if (!this.loading) {
			// Nothing is sent when both the token and the site id are null.
			if ((token != null) || (siteId != null)) {
				this.loading=true;
				if (progressBar != null) {
					progressBar.setVisibility(View.VISIBLE);
				}
				if (listView != null) {
					// Hides the empty view so its no-results text does not show behind the
					// spinner.
					listView.getEmptyView().setVisibility(View.GONE);
				}
				MatchesResponseCallback callback = new MatchesResponseCallback(this);
				com.galmebex.android.api.match.ResultsMatches t = new com.galmebex.android.api.match.ResultsMatches(callback, token, siteId);
				t.execute();
			}
		}
	}
	
    public void openMatch(String id, boolean preview) {
    	if (id != null) {
    		FragmentActivity activity = this.getActivity();
    		if (activity != null) {
        		Intent matchIntent = new Intent(activity, MatchActivity.class);
        		// Only the id is passed on, as the matchId extra.
        		matchIntent.putExtra("matchId", id);
        		this.startActivity(matchIntent);
    		}
    	}
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		Context activity = this.getActivity();
		// Built here rather than in onCreateView, so its rows survive when the view is recreated.
		this.matchesAdapter = new com.galmebex.android.adapters.MatchesDayAdapter(true, activity.getString(AppStrings.access_to_match));
		this.matchesAdapter.setItemsEnabled(true);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle args) {
		View v=inflater.inflate(LayoutResources.results_matches, container, false);
		this.listView = (ListView)v.findViewById(ResourceIds.list);
		this.listView.setEmptyView(
    			v.findViewById(ResourceIds.empty));       
		this.listView.setAdapter(this.matchesAdapter);
		// The adapter also receives the list's scroll events.
		this.listView.setOnScrollListener(this.matchesAdapter);
		this.listView.setOnItemClickListener(new MatchItemClickListener(this));
		this.progressBar = (ProgressBar)v.findViewById(ResourceIds.progress);
		if (this.loading){
			this.progressBar.setVisibility(View.VISIBLE);
			this.listView.getEmptyView().setVisibility(View.GONE);
		}
		return v;
	}
}
