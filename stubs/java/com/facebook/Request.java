// Stand-in for the Facebook SDK 3.x (com.facebook.Request): the Graph API's "me" is the user the session was opened
// for; only the members the app uses.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphUser;

/**
 * A Graph API request.
 */
public class Request {

	/**
	 * Receives the user of a "me" request, or null when the session is not open.
	 */
	public interface GraphUserCallback {
		void onCompleted(GraphUser user, Response response);
	}

	private final Session session;
	private final GraphUserCallback callback;

	private Request(Session session, GraphUserCallback callback) {
		this.session = session;
		this.callback = callback;
	}

	/**
	 * Asks for the logged-in user of the session.
	 */
	public static Request newMeRequest(Session session, GraphUserCallback callback) {
		return new Request(session, callback);
	}

	/**
	 * Runs the request; the callback hears the answer on the main thread.
	 */
	public final void executeAsync() {
		// Reads the user straight from the session, with no network call and an empty Response;
		// the SDK fetches me in the background and returns a RequestAsyncTask.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				GraphUser user = session != null && session.isOpened() ? session.getUser() : null;
				if (callback != null)
					callback.onCompleted(user, new Response());
			}
		});
	}
}
