/*
 * Shows the classification table for one competition. loadClassification starts a
 * MatchClassification request whose result goes to a ClassificationLoadListener holding this
 * fragment. The fragment is retained, so the adapter and the loading flag outlive configuration
 * changes. competitionName is also saved to the instance state, so the header can be restored on a
 * new view.
 */
package com.galmebex.android.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;
import com.galmebex.android.api.match.MatchClassification;
import com.galmebex.android.adapters.ClassificationAdapter;

public class ClassificationFragment extends GalmebexFragment {

	// Data
	
	ClassificationAdapter adapter;
	/**
	 * Set when a request starts and read by onCreateView to restore the spinner; while it is true,
	 * new loads are refused.
	 */
	boolean loading = false;
	private CharSequence competitionName;
	
	// UI
	
	ListView listView;
	ProgressBar progressBar;
	private TextView competitionText;
	
	/**
	 * Returns false when a load is already running, when siteId and token are both null, or when
	 * competitionKey is null. The name is shown right away, before any data arrives.
	 */
	public boolean loadClassification(String siteId, String token, String competitionKey, String competitionName) {
		boolean started = false;
		if (!loading) {
			if ((siteId!=null||token!=null)&&competitionKey!=null) {
				started = true;
				
				loading = true;
				if (progressBar!=null)
					progressBar.setVisibility(View.VISIBLE);
				if (listView!=null)
					listView.getEmptyView().setVisibility(View.GONE);
				
				this.competitionName = competitionName;
				if (competitionText!=null)
					this.competitionText.setText(competitionName);
				
				MatchClassification classificationLoader = new MatchClassification(new ClassificationLoadListener(this), siteId, token, competitionKey);
				classificationLoader.execute();
			}
		}
		
		return started;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Because the fragment is retained, onCreate is not run again on rotation, and the saved
		// name below matters only when the fragment is created anew.
		this.setRetainInstance(true);
		
		adapter = new ClassificationAdapter();
		
		// Reads the value written under the same key in onSaveInstanceState.
		if (savedInstanceState!=null)
			competitionName = savedInstanceState.getCharSequence("competitionName");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(LayoutResources.classification, container, false);
		competitionText = (TextView)v.findViewById(ResourceIds.competition);
		competitionText.setText(competitionName);
		listView = (ListView)v.findViewById(ResourceIds.list);
		listView.setEmptyView(v.findViewById(ResourceIds.empty));
		listView.setAdapter(adapter);
		progressBar = (ProgressBar)v.findViewById(ResourceIds.progress);
		
		// Reapplies a load still in progress to the new view.
		if (loading) {
			progressBar.setVisibility(View.VISIBLE);
			listView.getEmptyView().setVisibility(View.GONE);
		}
		
		return v;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		outState.putCharSequence("competitionName", competitionName);
	}
}
