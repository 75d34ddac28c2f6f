package com.galmebex.android.app;

// lazy loading singleton for UserSession
class SessionHolder {
	/**
	 * Created on the first getInstance call. The JVM makes class initialisation thread-safe.
	 */
	static public final UserSession instance = new UserSession();
}
