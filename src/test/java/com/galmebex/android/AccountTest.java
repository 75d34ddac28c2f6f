/*
 * Drives the account screens end to end against the test backend: password login from the home
 * screen's side menu with its field checks, a session that survives a restart and ends at logout,
 * registration checked field by field and then used to log in, Facebook login that picks a free
 * username, and the login prompt a screen raises. The helpers type into fields, format resource
 * strings, follow the activity a screen opened for a result, and read the side menu's last row.
 * Each activity is built on its own, so results go back to the screen that opened it by hand
 * through receiveResult.
 */
package com.galmebex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;

import com.facebook.Session;
import com.facebook.model.GraphObject;
import com.facebook.model.GraphUser;
import com.galmebex.android.app.HomeActivity;
import com.galmebex.android.app.LoginActivity;
import com.galmebex.android.app.RegisterActivity;
import com.galmebex.android.app.UserSession;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The account: password login from the side menu (with its checks), the header, restart, logout;
 * registration; Facebook login with a name choice; the login prompt.
 */
public class AccountTest extends AppTest {

	/**
	 * Sets the field's text directly; no key events are sent.
	 */
	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static String str(int id, Object... args) {
		// Formats with the application's resources, so expected texts come from the same strings
		// and arguments the app uses.
		return RuntimeEnvironment.getApplication().getString(id, args);
	}

	/** Starts the activity that the given one opened for the given request code. */
	static <T extends Activity> T opened(Activity from, Class<T> type, int requestCode) {
		// Takes the pending start, so the next call sees the start after it.
		IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
		assertEquals(type.getName(), next.intent.getComponent().getClassName());
		// Only the low 16 bits are compared, because the support library puts a fragment's index
		// in the upper bits of requests that fragments start.
		assertEquals(requestCode, next.requestCode & 0xffff);
		// setup takes the activity through create, start and resume, so the returned screen is
		// ready for clicks.
		return Robolectric.buildActivity(type, next.intent).setup().get();
	}

	static void logInWith(LoginActivity login, String user, String password) throws Exception {
		type(login, ResourceIds.login_username, user);
		type(login, ResourceIds.login_password, password);
		// The checks and the request start from this click; callers wait for the outcome
		// themselves.
		login.findViewById(ResourceIds.login_login).performClick();
	}

	static boolean showsLogout(Activity a) {
		ListView list = (ListView) a.findViewById(ResourceIds.listView);
		// Binds the last row fresh through the adapter, so the check holds even when the list has
		// not laid itself out.
		View last = list.getAdapter().getView(list.getCount() - 1, null, list);
		return text(last, ResourceIds.textViewSlidingMenuItem).equals(str(AppStrings.logout));
	}

	@Test
	public void passwordLoginFromSideMenuThenRestartAndLogout() throws Exception {
		ActivityController<HomeActivity> run = Robolectric.buildActivity(HomeActivity.class).setup();
		HomeActivity home = run.get();
		assertEquals(View.VISIBLE, home.findViewById(ResourceIds.buttonLogin).getVisibility());
		home.findViewById(ResourceIds.buttonLogin).performClick();
		// Peeked rather than taken, so opened can still take this start while the intent stays at
		// hand for receiveResult below.
		IntentForResult next = shadowOf(home).peekNextStartedActivityForResult();
		LoginActivity login = opened(home, LoginActivity.class, 143);

		// Empty fields are refused before any request, so the toast can be checked at once.
		logInWith(login, "", "x");
		assertEquals(str(AppStrings.user_field_is_empty), ShadowToast.getTextOfLatestToast());
		logInWith(login, "fan", "");
		assertEquals(str(AppStrings.password_field_is_empty), ShadowToast.getTextOfLatestToast());
		logInWith(login, "fan", "wrong");
		// A wrong password does go to the backend; its 401 answer arrives later as a toast, so the
		// test waits for it.
		waitFor(() -> ShadowToast.getTextOfLatestToast().equals(str(AppStrings.api_status_code_401)));
		assertNull(UserSession.getInstance().getToken());
		logInWith(login, "fan", "goal1234");
		waitFor(login::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

		// Robolectric does not return the login screen's result to home by itself, so it is
		// delivered here.
		shadowOf(home).receiveResult(next.intent, Activity.RESULT_OK, null);
		assertEquals("fan", text(home, ResourceIds.textViewSlidingMenuHeaderTitle));
		assertEquals(str(AppStrings.config_appname), text(home, ResourceIds.textViewSlidingMenuHeaderSubTitle));
		// Once logged in, the header's login button hides and the menu's last row becomes logout.
		assertEquals(View.INVISIBLE, home.findViewById(ResourceIds.buttonLogin).getVisibility());
		assertTrue(showsLogout(home));

		// The app goes to the background and is restarted: the saved session comes back.
		run.pause().stop();
		// The in-memory session is cleared and the application's onCreate runs again, so the user
		// can only come back from what the session saved.
		UserSession.getInstance().clearSession();
		RuntimeEnvironment.getApplication().onCreate();
		home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		assertEquals("fan", text(home, ResourceIds.textViewSlidingMenuHeaderTitle));
		assertTrue(UserSession.getInstance().getUserPhoto().endsWith("img/avatar-1.png"));

		ListView list = (ListView) home.findViewById(ResourceIds.listView);
		// The last menu row is logout; clicking it must end the session and bring back the
		// logged-out home.
		list.performItemClick(null, list.getCount() - 1, 0);
		assertNull(UserSession.getInstance().getToken());
		assertEquals(View.VISIBLE, home.findViewById(ResourceIds.buttonLogin).getVisibility());
		assertFalse(showsLogout(home));
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void registrationChecksEachFieldThenTheNewUserLogsIn() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(ResourceIds.login_register).performClick();
		RegisterActivity register = opened(login, RegisterActivity.class, 105);
		// Each row holds the message the next register click must show, then the field that fixes
		// it and the value to enter; a checkable field is just ticked. The rows follow the order
		// of the checks. Example: the nick "an" has 2 characters, below the 3 to 14 range, so the
		// next click shows the length message before "annsmith" goes in.
		Object[][] steps = { { str(AppStrings.name_is_empty), ResourceIds.name, "Ann" },
				{ str(AppStrings.surname_is_empty), ResourceIds.surname, "Smith" },
				{ str(AppStrings.nickname_is_empty), ResourceIds.nick, "an" },
				{ str(AppStrings.nickname_length_should_be_between_int_and_int_characters, 3, 14), ResourceIds.nick, "annsmith" },
				{ str(AppStrings.invalid_email), ResourceIds.email, "Ann.Smith@Example.com" },
				{ str(AppStrings.password_length_should_be_between_int_and_int_characters, 6, 14), ResourceIds.password1, "secret1" },
				{ str(AppStrings.passwords_are_different), ResourceIds.password2, "secret1" },
				{ str(AppStrings.choose_your_gender), ResourceIds.female, null },
				{ str(AppStrings.to_register_an_account_you_should_agree_to_the_terms_of_service_), ResourceIds.accept, null } };
		for (Object[] step : steps) {
			register.findViewById(ResourceIds.register).performClick();
			// Each click stops at the first failing check, so every step expects exactly one new
			// message.
			assertEquals(step[0], message());
			View field = register.findViewById((Integer) step[1]);
			if (field instanceof EditText) ((EditText) field).setText((String) step[2]);
			else ((CompoundButton) field).setChecked(true);
		}
		register.findViewById(ResourceIds.register).performClick();
		// Registration goes to the backend, so the success dialog's title is awaited rather than
		// asserted at once.
		waitFor(() -> str(AppStrings.registration_done).equals(String.valueOf(shadowOf(dialog()).getTitle())));
		// The negative button closes the success dialog, and the register screen then finishes
		// with OK.
		dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(register::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());

		// The login screen stayed open under registration, so the new account is tried on it at
		// once against the same backend.
		logInWith(login, "annsmith", "secret1");
		waitFor(login::isFinishing);
		assertEquals("annsmith", UserSession.getInstance().getUsername());
	}

	@Test
	public void facebookNewUserGetsTheNameDialogUntilTheNameIsFreeThenLogsInAgain() throws Exception {
		// Drops any Facebook session an earlier test left, so this login starts from nothing.
		Session.setActiveSession(null);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// The profile the Facebook login answers with: a user the backend does not know yet.
		GraphUser sam = GraphObject.Factory.create(new JSONObject("{id: '777', first_name: 'Sam', last_name: 'Lee',"
				+ " email: 'sam@example.com', gender: 'female', birthday: '05/20/1990'}"), GraphUser.class);
		login.findViewById(ResourceIds.login_button).performClick();
		// The session opens with the profile only after the click, so the screen is already
		// waiting for it.
		Session.openForUser(sam);
		// The progress dialog shows first; the name dialog comes with the answer.
		waitFor(() -> dialog() != null && str(AppStrings.choose_a_username).equals(String.valueOf(shadowOf(dialog()).getTitle())));
		settle(); // the profile's answer comes while the user reads the dialog
		// Kept so the wait below can tell a new dialog from this one.
		final AlertDialog first = dialog();
		((EditText) shadowOf(first).getView()).setText("keeper");
		// "keeper" is already taken in the backend data, so the name is refused and another dialog
		// asks again.
		first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Waiting for a different dialog keeps the check from reading the first dialog's message.
		waitFor(() -> dialog() != first && str(AppStrings.username_taken).equals(message()));
		((EditText) shadowOf(dialog()).getView()).setText("samlee");
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(login::isFinishing);
		assertEquals("samlee", UserSession.getInstance().getUsername());
		assertTrue(UserSession.isLoggedIn());

		// Logged out in the app, the Facebook session stays open: the button logs out of Facebook, then in.
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		ListView list = (ListView) home.findViewById(ResourceIds.listView);
		// Logs out inside the app through the side menu's last row.
		list.performItemClick(null, list.getCount() - 1, 0);
		assertFalse(UserSession.isLoggedIn());
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		Button facebook = (Button) again.findViewById(ResourceIds.login_button);
		// The Facebook session outlives the app's logout, so the button offers to log out of
		// Facebook.
		assertEquals("Log out", facebook.getText().toString());
		// The first click closes the Facebook session and the second starts a new Facebook login.
		facebook.performClick();
		facebook.performClick();
		// This time the profile already has an account, so the screen finishes without the name
		// dialog and keeps the name chosen before.
		Session.openForUser(sam);
		waitFor(again::isFinishing);
		assertEquals("samlee", UserSession.getInstance().getUsername());
		assertTrue(UserSession.isLoggedIn());
	}

	@Test
	public void loginPromptOpensLoginAndTheScreenTakesTheLogin() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// The event sent with code 21 makes home ask the user to log in, as the next assertion
		// checks.
		home.handleFragmentEvent(null, 21);
		assertEquals(str(AppStrings.you_must_be_logged_in), message());
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets the work the click started run before the test looks for the screen it opened.
		settle();
		IntentForResult next = shadowOf(home).peekNextStartedActivityForResult();
		LoginActivity login = opened(home, LoginActivity.class, 143);
		logInWith(login, "keeper", "save5678");
		waitFor(login::isFinishing);
		// The login result is handed back by hand; home then shows the new user in its header.
		shadowOf(home).receiveResult(next.intent, Activity.RESULT_OK, null);
		assertEquals("keeper", text(home, ResourceIds.textViewSlidingMenuHeaderTitle));
		assertTrue(showsLogout(home));
	}
}
