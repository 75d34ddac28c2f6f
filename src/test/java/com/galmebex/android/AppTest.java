package com.galmebex.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galmebex.android.app.UserSession;

import java.net.URL;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/**
 * Base of the app's tests: a fresh backend stand-in on the port of the app's API setting, a
 * logged-out session, and a wait for background requests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected BackendServer backend;

	@Before
	public void startBackend() throws Exception {
		int port = new URL(RuntimeEnvironment.getApplication().getString(AppStrings.config_api_url)).getPort();
		backend = BackendServer.start(port);
		UserSession.getInstance().clearSession();
	}

	@After
	public void stopBackend() {
		if (backend != null) backend.stop();
	}

	/**
	 * Runs the main looper until the condition holds, or fails after ten seconds.
	 */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long deadline = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (Boolean.TRUE.equals(condition.call())) return;
			if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out waiting");
			Thread.sleep(10);
		}
	}

	/**
	 * Runs the main looper while background work finishes.
	 */
	public static void settle() throws Exception {
		for (int i = 0; i < 30; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	/**
	 * Logs in as a user that the stand-in's data holds, with its seeded token.
	 */
	public static void logIn(String username, String token) {
		UserSession.getInstance().setToken(token);
		UserSession.getInstance().setUsername(username);
	}
}
