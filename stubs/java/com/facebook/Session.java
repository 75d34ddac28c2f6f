// Stand-in for the Facebook SDK 3.x (com.facebook.Session): there is no Facebook to log in to, so a session opens
// only when a test logs a user in with openForUser; only the members the app uses.
package com.facebook;

import android.app.Activity;
import android.content.Context;

import com.facebook.model.GraphUser;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A Facebook login session. Opening one with the login UI leaves it OPENING until the user logs
 * in, which here is {@link #openForUser}; the state changes are told to the callbacks at once.
 */
public class Session {

	/**
	 * Hears every state change of a session.
	 */
	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	private static Session activeSession;

	/** Callbacks that hear whichever session is active (the SDK tells its helpers by a broadcast). */
	private static final List<StatusCallback> followers = new ArrayList<StatusCallback>();

	private final List<StatusCallback> callbacks = new ArrayList<StatusCallback>();
	private SessionState state = SessionState.CREATED;
	private String accessToken;
	private GraphUser user;

	/**
	 * The context is unused here; the SDK's constructor reads the app id and the cached token
	 * through it.
	 */
	public Session(Context context) {
	}

	public static Session getActiveSession() {
		return activeSession;
	}

	public static void setActiveSession(Session session) {
		for (StatusCallback follower : followers) {
			if (activeSession != null)
				activeSession.removeCallback(follower);
			if (session != null)
				session.addCallback(follower);
		}
		activeSession = session;
	}

	/** The callback hears the active session, and each one set after it, until {@link #unfollow}. */
	static void follow(StatusCallback callback) {
		followers.add(callback);
		if (activeSession != null)
			activeSession.addCallback(callback);
	}

	static void unfollow(StatusCallback callback) {
		followers.remove(callback);
		if (activeSession != null)
			activeSession.removeCallback(callback);
	}

	/**
	 * Makes a new active session and starts logging in (OPENING).
	 */
	public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
		// Both the callback and allowLoginUI are ignored; the SDK adds the callback to the session
		// and starts a login activity when the UI is allowed.
		Session session = new Session(activity);
		setActiveSession(session);
		session.setState(SessionState.OPENING);
		return session;
	}

	/**
	 * Stand-in only, for tests: the given user logs in. The active session (a new one if there is
	 * none or it is closed) opens with a new access token.
	 */
	public static Session openForUser(GraphUser user) {
		Session session = activeSession;
		if (session == null || session.state.isClosed()) {
			session = new Session(null);
			setActiveSession(session);
		}
		session.user = user;
		session.accessToken = UUID.randomUUID().toString();
		session.setState(SessionState.OPENED);
		return session;
	}

	public final boolean isOpened() {
		return state.isOpened();
	}

	public final String getAccessToken() {
		return accessToken;
	}

	/**
	 * Logs out: the token and user are dropped and the session closes.
	 */
	public final void closeAndClearTokenInformation() {
		// Only the fields are cleared; the SDK also deletes the cached token.
		accessToken = null;
		user = null;
		setState(SessionState.CLOSED);
	}

	public final void addCallback(StatusCallback callback) {
		if (!callbacks.contains(callback))
			callbacks.add(callback);
	}

	public final void removeCallback(StatusCallback callback) {
		callbacks.remove(callback);
	}

	/** The user the session was opened for, as the Graph API's "me" would give it. */
	GraphUser getUser() {
		return user;
	}

	private void setState(SessionState newState) {
		state = newState;
		for (StatusCallback callback : new ArrayList<StatusCallback>(callbacks))
			callback.call(this, newState, null);
	}
}
