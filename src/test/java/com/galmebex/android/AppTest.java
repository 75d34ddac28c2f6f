/*
 * Gives every app test a fresh backend server on the port the app's API URL names, starts it
 * logged out, and offers helpers that step the main looper until background work answers. waitFor
 * polls a condition; settle drains the serial AsyncTask queue and then idles for images; the other
 * helpers open screens, read texts and dialogs, and pick menu items. restartBackend swaps one
 * section of the backend's data for tests that need different data.
 */
package com.galmebex.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.galmebex.android.app.GalmebexActivity;
import com.galmebex.android.app.HomeActivity;
import com.galmebex.android.app.UserSession;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.BackendServer;

/**
 * Base of the app's tests: a fresh backend stand-in on the port of the app's API setting, a
 * logged-out session, and a wait for background requests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	/**
	 * Null while no server runs; stopBackend checks for that before stopping.
	 */
	protected BackendServer backend;

	@Before
	public void startBackend() throws Exception {
		// The port is read from the app's own setting, so the app's requests reach this server.
		int port = new URL(RuntimeEnvironment.getApplication().getString(AppStrings.config_api_url)).getPort();
		// Another test run on this machine may hold the port for a while: wait for it.
		long deadline = System.currentTimeMillis() + 300000;
		while (backend == null) {
			try {
				backend = BackendServer.start(port);
			} catch (IllegalStateException e) {
				if (System.currentTimeMillis() > deadline) throw e;
				Thread.sleep(100);
			}
		}
		// Each test starts logged out, whatever the last test left.
		UserSession.getInstance().clearSession();
	}

	/**
	 * Restarts the stand-in on the same port with one section of its data file replaced.
	 */
	protected void restartBackend(String section, Object value) throws Exception {
		backend.stop();
		backend = null;
		// Always starts from the checked-in data, so one replacement never carries over into the
		// next.
		JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend-data.json")), "UTF-8"));
		Path file = Files.createTempFile("data", ".json");
		Files.write(file, data.put(section, value).toString().getBytes("UTF-8"));
		// The property is set only for this one start and cleared afterwards, so later starts read
		// the default data again.
		System.setProperty("backend.data", file.toString());
		try {
			startBackend();
		} finally {
			System.clearProperty("backend.data");
		}
	}

	@After
	public void stopBackend() {
		// backend is null when a test stopped the server itself.
		if (backend != null) backend.stop();
	}

	/**
	 * Runs the main looper until the condition holds, or fails after ten seconds.
	 */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long deadline = System.currentTimeMillis() + 10000;
		while (true) {
			// Idles the main looper before each check, so results posted from background threads
			// have run before the condition is read.
			shadowOf(Looper.getMainLooper()).idle();
			if (Boolean.TRUE.equals(condition.call())) return;
			// Exceptions thrown by the condition pass straight out; only a false answer is
			// retried.
			if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out waiting");
			Thread.sleep(10);
		}
	}

	/**
	 * Runs the main looper while background work finishes: the API calls queued one after another
	 * (and those that their answers start, three deep), then images.
	 */
	public static void settle() throws Exception {
		// Three rounds catch tasks queued by the answers of earlier tasks, up to three deep.
		for (int round = 0; round < 3; round++) {
			final CountDownLatch queued = new CountDownLatch(1);
			// The serial executor runs tasks one at a time in order, so this marker running means
			// every task queued before it has finished.
			AsyncTask.SERIAL_EXECUTOR.execute(queued::countDown);
			waitFor(() -> queued.getCount() == 0);
		}
		// Then about 300 ms of looper passes for work outside that queue, such as images.
		for (int i = 0; i < 30; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	/**
	 * Logs in as a user that the stand-in's data holds, with its seeded token.
	 */
	public static void logIn(String username, String token) {
		// No request is made; the token must be one the backend data accepts.
		UserSession.getInstance().setToken(token);
		UserSession.getInstance().setUsername(username);
	}

	/**
	 * Opens a screen from the home screen's side menu.
	 */
	public static <T extends Activity> T open(Class<T> screen, int position) {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		ListView menu = (ListView) home.findViewById(ResourceIds.fragmentSlidingMenu).findViewById(ResourceIds.listView);
		// Passes the bound row view as the clicked view, as the list does on a tap.
		menu.performItemClick(menu.getAdapter().getView(position, null, menu), position, position);
		// The activity home started is taken and built as its own screen.
		return Robolectric.buildActivity(screen, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	/**
	 * The text of a TextView on the screen.
	 */
	public static String text(Activity a, int id) {
		// Searches the whole window, so views outside the content layout are found too.
		return text(a.getWindow().getDecorView(), id);
	}

	/**
	 * The text of a TextView in a view.
	 */
	public static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/**
	 * Shows a tab of the screen's pager and answers that tab's view.
	 */
	public static View page(GalmebexActivity a, int i) {
		((ViewPager) a.findViewById(ResourceIds.pager)).setCurrentItem(i, false);
		// The pager adds its fragment in a transaction that only runs when the looper idles.
		shadowOf(Looper.getMainLooper()).idle();
		// "android:switcher:" with the pager's id and the position is the tag FragmentPagerAdapter
		// gives its fragments.
		return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + ResourceIds.pager + ":" + i).getView();
	}

	/**
	 * The number of rows of a tab's list.
	 */
	public static int count(View page) {
		return ((ListView) page.findViewById(ResourceIds.list)).getAdapter().getCount();
	}

	/**
	 * The message of the latest alert dialog, or "" when none has shown.
	 */
	public static String message() {
		return ShadowAlertDialog.getLatestAlertDialog() == null ? ""
				: String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	/**
	 * Selects an item of the screen's options menu, as a tap on it does. It does not wait for the
	 * work the item starts.
	 */
	public static void select(GalmebexActivity a, int id) {
		// A fresh menu is filled by the screen's own onCreateOptionsMenu, so findItem sees the
		// same items a tap would.
		MenuBuilder menu = new MenuBuilder(a);
		a.onCreateOptionsMenu(menu);
		a.onOptionsItemSelected(menu.findItem(id));
	}
}
