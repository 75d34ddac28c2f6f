// Stand-in for the Facebook SDK 3.x (com.facebook.widget.LoginButton); only the members the app uses.
package com.facebook.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;

import java.util.List;

/**
 * A button that logs in to Facebook, or out when logged in. It follows the active session and,
 * whenever it opens or closes, fetches the user for the {@link UserInfoChangedCallback} (null once
 * logged out).
 */
public class LoginButton extends Button {

	/**
	 * Hears the logged-in user, or null after logging out.
	 */
	public interface UserInfoChangedCallback {
		void onUserInfoFetched(GraphUser user);
	}

	private UserInfoChangedCallback userInfoChangedCallback;
	private Session trackedSession;

	private final Session.StatusCallback tracker = new Session.StatusCallback() {
		@Override
		public void call(Session session, SessionState state, Exception exception) {
			updateText();
			if (state.isOpened() || state.isClosed())
				fetchUserInfo(session);
		}
	};

	public LoginButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * The stand-in's login asks for nothing, so the permissions go unused.
	 */
	public void setReadPermissions(List<String> permissions) {
	}

	public void setUserInfoChangedCallback(UserInfoChangedCallback callback) {
		this.userInfoChangedCallback = callback;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		track(Session.getActiveSession());
		if (trackedSession != null && trackedSession.isOpened())
			fetchUserInfo(trackedSession);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		track(null);
	}

	private void init() {
		updateText();
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Session session = Session.getActiveSession();
				if (session != null && session.isOpened()) {
					track(session);
					// Logs out at once here; the SDK's button, by default, first asks the user to
					// confirm.
					session.closeAndClearTokenInformation();
				} else {
					track(Session.openActiveSession((Activity) getContext(), true, null));
				}
			}
		});
	}

	private void track(Session session) {
		if (trackedSession != null)
			trackedSession.removeCallback(tracker);
		trackedSession = session;
		if (session != null)
			session.addCallback(tracker);
		updateText();
	}

	private void updateText() {
		setText(trackedSession != null && trackedSession.isOpened() ? "Log out" : "Log in");
	}

	private void fetchUserInfo(Session session) {
		if (userInfoChangedCallback == null)
			return;
		if (!session.isOpened()) {
			userInfoChangedCallback.onUserInfoFetched(null);
			return;
		}
		Request.newMeRequest(session, new Request.GraphUserCallback() {
			@Override
			public void onCompleted(GraphUser user, Response response) {
				if (userInfoChangedCallback != null)
					userInfoChangedCallback.onUserInfoFetched(user);
			}
		}).executeAsync();
	}
}
