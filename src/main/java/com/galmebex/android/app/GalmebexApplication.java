package com.galmebex.android.app;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps its context for the classes that have none, and brings back the session
 * that the last run saved.
 */
public class GalmebexApplication extends Application {

	private static Context appContext;

	public static Context getAppContext() {
		return appContext;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = getApplicationContext();
		UserSession.getInstance().loadFromPreferences(this);
	}
}
