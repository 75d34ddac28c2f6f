/*
 * Shows results in a ViewPager with a title indicator, its pages coming from a TabPagerAdapter
 * backed by a ResultsPagerAdapter. After setting up the pager, it finishes when the session has
 * neither a token nor a site id. Otherwise it restores the chosen competition from saved state,
 * or, if there is none, requests the competition list with the indeterminate spinner on. reset,
 * loadClassification and loadCalendar each pass the session's token and site id to one page
 * fragment. Each does nothing while that fragment field is null.
 */
package com.galmebex.android.app;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;
import com.jakewharton.android.viewpagerindicator.TitlePageIndicator;

public class ResultsActivity extends GalmebexActivity { 
	/**
	 * Kept across recreation through onSaveInstanceState; while it is null, onCreate asks the
	 * server for competitions.
	 */
	String competitionId = null;
	String competitionName = null;	
    ResultsMatchesFragment resultsFragment = null;
    ClassificationFragment classificationFragment = null;
    CalendarFragment calendarFragment = null;
    private TitlePageIndicator indicator;
    private ViewPager pager;
    public void reset() {
    	if (this.resultsFragment != null) {
    		UserSession session = this.getSession();
    		this.resultsFragment.loadMatches(session.getToken(), session.getSiteId(), this.competitionName);
    	}
	}
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(LayoutResources.results);

        this.indicator = (TitlePageIndicator) this.findViewById(ResourceIds.indicator);
        this.pager = (ViewPager)findViewById(ResourceIds.pager);
        
        ResultsPagerAdapter adapter = new ResultsPagerAdapter(this);
        
        // The page listener is set on the indicator, which is given the pager by setViewPager
        // below.
        this.indicator.setOnPageChangeListener(adapter);
        
        this.pager.setAdapter(new com.galmebex.android.adapters.TabPagerAdapter(getSupportFragmentManager(),  adapter));
        
        this.indicator.setViewPager(this.pager);
        
		// Called by hand because no page-change event fires for the first page.
		adapter.onPageSelected(0);
		
    	UserSession session = this.getSession();
    	String authToken = session.getToken();
    	String key = session.getSiteId();
    	
    	// A token alone or a site id alone is enough for the activity to stay open.
    	if (authToken == null && key == null) {
    		// The user is not logged in and has no site selected
    		this.finish();
    	}
    	else {
    		// Load competitions
    		if (savedInstanceState != null) {
    			this.competitionId = savedInstanceState.getString("competitionId");
    			this.competitionName=savedInstanceState.getString("competitionName");
    		}
    		// Fetched only when saved state supplied no id.
    		if (this.competitionId == null) {
    			this.setSupportProgressBarIndeterminateVisibility(true);
        		CompetitionCallback callback = new CompetitionCallback(this);
        		com.galmebex.android.api.match.Competitions t=new com.galmebex.android.api.match.Competitions(callback, authToken, key);
        		t.execute();
    		}
    		
    		this.setupAdBanner();
    		this.setupSlidingMenu();
    	}
	}
    
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Save UI state changes to the savedInstanceState.
        // This bundle will be passed to onCreate if the process is
        // killed and restarted.
        outState.putString("competitionId", this.competitionId);
        outState.putString("competitionName", this.competitionName);
    }
	
    
    public void loadClassification() {
    	// Needs a competition id as well as the fragment.
    	if ((this.competitionId != null) && (this.classificationFragment != null)) {
    		UserSession session = this.getSession();
    		classificationFragment.loadClassification(session.getToken(), session.getSiteId(), this.competitionId, this.competitionName);
    	}
    }
    
    public void loadCalendar() {
    	if (this.calendarFragment != null) {
    		UserSession session = this.getSession();
    		calendarFragment.loadMatches(session.getToken(), session.getSiteId());
    	}   	
    }
}
