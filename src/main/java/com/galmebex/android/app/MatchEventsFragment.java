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

/**
 * Match events tab. The adapter lives on the fragment, so the list keeps its rows when the view is
 * recreated.
 */
public class MatchEventsFragment extends GalmebexFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutResources.match_events, container, false);
		
		eventsList = (ListView) view.findViewById(ResourceIds.list);
		eventsList.setEmptyView(view.findViewById(ResourceIds.empty));
		eventsList.setAdapter(adapter);
		progress = (ProgressBar) view.findViewById(ResourceIds.progress);
		// The spinner replaces the empty view only while a load runs and there are no rows yet.
		// Existing rows stay visible during a reload.
		if (loading && adapter.getCount() == 0) {
			progress.setVisibility(View.VISIBLE);
			eventsList.getEmptyView().setVisibility(View.GONE);
		}
				
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
	}
	
	public long getLastUpdatedTimeMillis() {
		return lastUpdatedTimeMillis;
	}
	
	public void setUpdating(boolean value) {
		updating = value;
	}
	
	/**
	 * Returns false when a load is running, matchId is null or neither session value exists.
	 * Nothing in this class clears loading again.
	 */
	public boolean loadEvents(String matchId) {
		boolean done = false;
		if (!loading) {
			if (matchId != null) {
				UserSession session = UserSession.getInstance();
				String userId = session.getToken();
				String sessionToken = session.getSiteId();
				if (userId != null || sessionToken != null) {
					loading = true;
						
					// The view may not exist yet when a load starts, hence the null checks.
					if (adapter.getCount() == 0) {
						if (progress != null)
							progress.setVisibility(View.VISIBLE);
						if (eventsList != null)
							eventsList.getEmptyView().setVisibility(View.GONE);
					}
					
					Events get = new Events(new MatchEventsCallback(this), userId, sessionToken, matchId);
					get.execute();

					done = true;
				}
			}
		}
		return done;
	}
	
	public void setDirty(boolean value) {
		dirty = value;
	}
			
	ListView eventsList;
	ProgressBar progress;
	
	boolean loading = false;
	long lastUpdatedTimeMillis = 0L;
	boolean updating = false;
	boolean dirty = false;
		
	MatchEventsAdapter adapter = new MatchEventsAdapter();
}
