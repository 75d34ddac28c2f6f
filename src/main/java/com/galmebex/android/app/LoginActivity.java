package com.galmebex.android.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphUser;
import com.facebook.widget.LoginButton;
import com.galmebex.android.AppStrings;
import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;
import com.galmebex.android.api.auth.FacebookLogin;
import com.galmebex.android.api.auth.Login;
import com.galmebex.android.api.profile.DataProfileRequest;

import java.util.Arrays;

/**
 * The login screen: user name and password, the Facebook login button and the way to
 * registration. A login fetches the user's profile (the avatar) and then closes the screen with
 * RESULT_OK.
 */
public class LoginActivity extends GalmebexActivity {

	/**
	 * Set when a Facebook session opens; the Facebook user fetched next is then logged in here.
	 */
	static boolean loggedIn = false;

	View mainUiContainer;
	private UiLifecycleHelper uiHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		uiHelper = new UiLifecycleHelper(this, new FacebookSessionCallback(this));
		uiHelper.onCreate(savedInstanceState);
		setContentView(LayoutResources.login);
		mainUiContainer = findViewById(ResourceIds.main_ui_container);
		LoginButton facebookButton = (LoginButton) findViewById(ResourceIds.login_button);
		facebookButton.setReadPermissions(Arrays.asList("email", "user_birthday"));
		facebookButton.setUserInfoChangedCallback(new LoginUserInfoCallback(this));
		findViewById(ResourceIds.login_login).setOnClickListener(new LoginClickListener(this));
		findViewById(ResourceIds.login_register).setOnClickListener(new RegisterClickListener(this));
		getSupportFragmentManager().addOnBackStackChangedListener(
				new BackStackListener(this, getSupportFragmentManager()));
	}

	/**
	 * Logs in with a user name and password; PasswordLoginCallback takes the answer.
	 */
	void login(String username, String password) {
		showProgress(getString(AppStrings.please_wait_ellipsis));
		new Login(new PasswordLoginCallback(this), username, password, session.getSiteId()).execute();
	}

	void onSessionStateChanged(Session facebookSession, SessionState state, Exception exception) {
		loggedIn = state.isOpened();
	}

	/**
	 * Logs in with the Facebook user whose session has just opened; LoginCallback takes the answer.
	 * The birthday comes as MM/dd/yyyy; sex is 2 for female, else 1, as at sign-up.
	 */
	void registerFacebookUser(GraphUser user) {
		if (user == null) return;
		int day = 0, month = 0, year = 0;
		String birthday = user.getBirthday();
		if (birthday != null && birthday.matches("\\d+/\\d+/\\d+")) {
			String[] parts = birthday.split("/");
			month = Integer.parseInt(parts[0]);
			day = Integer.parseInt(parts[1]);
			year = Integer.parseInt(parts[2]);
		}
		Object email = user.getProperty("email");
		showProgress(getString(AppStrings.please_wait_ellipsis));
		new FacebookLogin(user.getId(), Session.getActiveSession().getAccessToken(), session.getSiteId(),
				user.getFirstName(), user.getLastName(), email == null ? "" : email.toString(),
				"female".equals(user.getProperty("gender")) ? 2 : 1, day, month, year,
				new LoginCallback(this)).execute();
	}

	/**
	 * After the server took the login: fetches the user's profile, whose answer ends the login.
	 */
	@Override
	protected void reset() {
		new DataProfileRequest(new UserInfoCallback(this), session.getToken(), session.getSiteId(),
				session.getUsername()).execute();
	}

	@Override
	protected void onLoginResult(boolean success) {
		super.onLoginResult(success);
		if (success) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		uiHelper.onActivityResult(requestCode, resultCode, data, new FacebookDialogCallback(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		uiHelper.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		uiHelper.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		uiHelper.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		uiHelper.onSaveInstanceState(outState);
	}
}
