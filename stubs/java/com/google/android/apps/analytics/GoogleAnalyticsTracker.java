// Stand-in for the old Google Analytics SDK for Android (com.google.android.apps.analytics.GoogleAnalyticsTracker):
// page views are kept on the device and never sent; only the members the app uses.
package com.google.android.apps.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The app-wide tracker. It keeps the pages it is given, in order, and sends nothing.
 */
public class GoogleAnalyticsTracker {

	private static GoogleAnalyticsTracker instance;

	private final List<String> pageViews = new ArrayList<String>();

	private GoogleAnalyticsTracker() {
	}

	public static synchronized GoogleAnalyticsTracker getInstance() {
		if (instance == null)
			instance = new GoogleAnalyticsTracker();
		return instance;
	}

	/**
	 * Starts a session for the given account; the stand-in never dispatches, whatever the period.
	 */
	public void startNewSession(String accountId, int dispatchPeriod, Context context) {
	}

	/**
	 * Records one view of the given page.
	 */
	public void trackPageView(String pageUrl) {
		// Held in memory here; the library stores each hit on the device and dispatches them in
		// batches.
		pageViews.add(pageUrl);
	}

	/**
	 * Ends the session.
	 */
	public void stopSession() {
	}
}
