// Stand-in for the Facebook SDK 3.x (com.facebook.UiLifecycleHelper); only the members the app uses.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.widget.FacebookDialog;

/**
 * Ties the active session to an activity's life cycle: the activity's callback follows the
 * active session, and each session made active later, while the activity is resumed.
 */
public class UiLifecycleHelper {

	private final Activity activity;
	private final Session.StatusCallback callback;

	public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	/**
	 * Makes an active session if there is none.
	 */
	public void onCreate(Bundle savedInstanceState) {
		if (Session.getActiveSession() == null)
			Session.setActiveSession(new Session(activity));
	}

	public void onResume() {
		if (callback != null)
			Session.follow(callback);
	}

	/**
	 * The stand-in starts no Facebook login activity and presents no Facebook dialogs, so no
	 * result is for the session or the dialog callback.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data, FacebookDialog.Callback facebookDialogCallback) {
	}

	/**
	 * Saves nothing here; the SDK keeps the session in the bundle, and its onCreate restores it.
	 */
	public void onSaveInstanceState(Bundle outState) {
	}

	public void onPause() {
		if (callback != null)
			Session.unfollow(callback);
	}

	public void onDestroy() {
	}
}
