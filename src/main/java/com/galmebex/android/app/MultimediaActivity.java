/*
 * Hosts photo and video tabs in the action bar and records page views for fragment events.
 * handleFragmentEvent maps event ids 131 to 134 to tracked paths and passes every other id to the
 * superclass. The selected tab index is saved and restored, and the back key goes first to
 * currentFragment.
 */
package com.galmebex.android.app;

import android.os.Bundle;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.ActionBar.Tab;
import com.galmebex.android.AppStrings;
import com.galmebex.android.LayoutResources;

public class MultimediaActivity extends GalmebexActivity {

	@Override
	public boolean handleFragmentEvent(GalmebexFragment fragment, int eventId) {
		boolean done;
		if (fragment == null) {
			done = false;
		} else {
			UserSession session = getSession();
			String siteId = session.getSiteId();
			
			// Each path joins the package name, siteId, this class's simple name, the fragment's
			// simple name and a section; for example, 131 ends in /photos and 132 in /photos/home.
			// With no siteId nothing is tracked, but the event still counts as handled.
			switch (eventId) {
				case 131:
					if (siteId != null) {
						trackPageView(getPackageName() + "/" + siteId + "/" + getClass().getSimpleName() + "/" + fragment.getClass().getSimpleName() + "/photos");
					}
					done = true;
					break;
					
				case 132:
					if (siteId != null) {
						trackPageView(getPackageName() + "/" + siteId + "/" + getClass().getSimpleName() + "/" + fragment.getClass().getSimpleName() + "/photos/home");
					}
					done = true;
					break;
					
				case 133:
					if (siteId != null) {
						trackPageView(getPackageName() + "/" + siteId + "/" + getClass().getSimpleName() + "/" + fragment.getClass().getSimpleName() + "/videos");
					}
					done = true;
					break;
					
				case 134:
					if (siteId != null) {
						trackPageView(getPackageName() + "/" + siteId + "/" + getClass().getSimpleName() + "/" + fragment.getClass().getSimpleName() + "/videos/home");
					}
					done = true;
					break;

				default:
					done = super.handleFragmentEvent(fragment, eventId);					
			}
		}

		return done;
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(LayoutResources.multimedia);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		
		Tab tab = actionBar.newTab();
		tab.setText(getString(AppStrings.photos).toUpperCase());
		tab.setTabListener(new MultimediaPhotosTabListener(this));
        actionBar.addTab(tab);

		tab = actionBar.newTab();
		tab.setText(getString(AppStrings.videos).toUpperCase());
		tab.setTabListener(new MultimediaVideosTabListener(this));
        actionBar.addTab(tab);
        
        if (savedInstanceState != null) {
        		selectedTab = savedInstanceState.getInt("selectedTab");
        }
        // selectedTab defaults to 0, the photos tab, and selecting a tab runs its listener. The
        // saved index must stay below the two tabs added above.
        actionBar.getTabAt(selectedTab).select();
		
		setupAdBanner();
		setupSlidingMenu();
	}

	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		outState.putInt("selectedTab", selectedTab);
	}
	
	public void onBackPressed() {
		// Back closes the activity only when there is no current fragment or its hasMore returns
		// false.
		boolean handled = currentFragment != null ? currentFragment.hasMore() : false;
		if (!handled) {
			super.onBackPressed();
		}
	}
			
	int selectedTab = 0;
	PaginationCheck currentFragment = null;
}
