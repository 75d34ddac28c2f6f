/*
 * Drives the results activity's three pages (matches, classification and calendar). It gives each
 * page a title, creates its fragment and tracks a page view when a page is selected. Creating a
 * page also stores the new fragment on the activity and starts that page's data load there.
 */
package com.galmebex.android.app;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.galmebex.android.AppStrings;

class ResultsPagerAdapter implements ViewPager.OnPageChangeListener, FragmentPagerSource {

	final ResultsActivity activity;
	
	ResultsPagerAdapter(ResultsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return 3;
	}

	@Override
	public void onPageSelected(int position) {
		// Nothing is tracked without a site id. The tracked id joins package, site id, activity
		// name and fragment name with slashes; site id 7 on page 1, for example, gives
		// "<package>/7/ResultsActivity/ClassificationFragment".
		String siteId = activity.getSession().getSiteId();
		if (siteId != null) {
			String id = activity.getPackageName() + "/" + siteId + "/" +
					ResultsActivity.class.getSimpleName() + "/";
			switch (position) {
			case 0:
				id += ResultsMatchesFragment.class.getSimpleName();
				break;
			case 1:
				id += ClassificationFragment.class.getSimpleName();
				break;
			case 2:
				id += CalendarFragment.class.getSimpleName();
				break;
			default:
				// Positions outside 0 to 2 return here, before any tracking.
				return;
			}
			activity.trackPageView(id);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int position) {
	}

	@Override
	public String getPageTitle(int position) {
		String title;
		switch (position) {
		case 0:
			title = activity.getString(AppStrings.results).toUpperCase();
			break;
		case 1:
			title = activity.getString(AppStrings.classification).toUpperCase();
			break;
		case 2:
			title = activity.getString(AppStrings.calendar).toUpperCase();
			break;
		default:
			// Positions outside 0 to 2 get an empty title.
			title = "";
			break;
		}
		return title;
	}
	
	@Override
	public Fragment getFragment(int position) {
		// Each call builds a new, retained fragment and replaces the activity's reference to it;
		// positions outside 0 to 2 return null.
		GalmebexFragment fragment = null;
		switch (position) {
		case 0:
			// create new fragment
			activity.resultsFragment = new ResultsMatchesFragment();
			activity.resultsFragment.setRetainInstance(true);
			// populate it
			activity.reset();
			fragment = activity.resultsFragment;
			break;
		case 1:
			// create new fragment
			activity.classificationFragment = new ClassificationFragment();
			activity.classificationFragment.setRetainInstance(true);
			// populate it
			activity.loadClassification();
			fragment = activity.classificationFragment;
			break;
		case 2:
			// create new fragment
			activity.calendarFragment = new CalendarFragment();
			activity.calendarFragment.setRetainInstance(true);
			// populate it
			activity.loadCalendar();
			fragment = activity.calendarFragment;
			break;
		}
		return fragment;
	}
}
