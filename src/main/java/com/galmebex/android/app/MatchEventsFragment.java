/*
 * Shows a match's event list, filled into eventsAdapter from an Events request, with a progress
 * bar instead of the empty view while the list is empty and a load runs. loadEvents raises loading
 * before sending the request, and MatchEventsCallback is handed this fragment to receive the
 * result.
 */
package com.galmebex.android.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;
import com.galmebex.android.adapters.MatchEventsAdapter;
import com.galmebex.android.api.match.Events;

public class MatchEventsFragment extends GalmebexFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutResources.match_events, container, false);
		
		listView = (ListView) view.findViewById(ResourceIds.list);
		listView.setEmptyView(view.findViewById(ResourceIds.empty));
		listView.setAdapter(eventsAdapter);
		progressBar = (ProgressBar) view.findViewById(ResourceIds.progress);
		// A view rebuilt during a load that has nothing to show yet gets its progress bar back and
		// hides the empty view, so no empty message appears before the first result.
		if (loading && eventsAdapter.getCount() == 0) {
			progressBar.setVisibility(View.VISIBLE);
			listView.getEmptyView().setVisibility(View.GONE);
		}
				
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
	}
	
	public long getLastLoadTime() {
		return lastLoadTime;
	}
	
	public void setLive(boolean value) {
		allowEmpty = value;
	}
	
	/**
	 * Returns false and sends nothing when a load is already running, matchId is null, or the
	 * session has neither token nor siteId. Of several overlapping calls, only the first starts a
	 * request.
	 */
	public boolean loadEvents(String matchId) {
		boolean done = false;
		if (!loading) {
			if (matchId != null) {
				UserSession session = UserSession.getInstance();
				String token = session.getToken();
				String siteId = session.getSiteId();
				if (token != null || siteId != null) {
					loading = true;
						
					if (eventsAdapter.getCount() == 0) {
						if (progressBar != null)
							progressBar.setVisibility(View.VISIBLE);
						if (listView != null)
							listView.getEmptyView().setVisibility(View.GONE);
					}
					
					new Events(new MatchEventsCallback(this), token, siteId, matchId).execute();

					done = true;
				}
			}
		}
		return done;
	}
	
	public void setFinished(boolean value) {
		showHeader = value;
	}
			
	ListView listView;
	ProgressBar progressBar;
	
	boolean loading = false;
	long lastLoadTime = 0L;
	boolean allowEmpty = false;
	boolean showHeader = false;
		
	MatchEventsAdapter eventsAdapter = new MatchEventsAdapter();
}
