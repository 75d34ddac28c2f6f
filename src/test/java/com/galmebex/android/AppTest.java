package com.galmebex.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.galmebex.android.app.UserSession;

import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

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
		UserSession.getInstance().clearSession();
	}

	/**
	 * Restarts the stand-in on the same port with one section of its data file replaced.
	 */
	protected void restartBackend(String section, Object value) throws Exception {
		backend.stop();
		backend = null;
		org.json.JSONObject data = new org.json.JSONObject(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/backend-data.json")), "UTF-8"));
		java.nio.file.Path file = java.nio.file.Files.createTempFile("data", ".json");
		java.nio.file.Files.write(file, data.put(section, value).toString().getBytes("UTF-8"));
		System.setProperty("backend.data", file.toString());
		try {
			startBackend();
		} finally {
			System.clearProperty("backend.data");
		}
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
	 * Runs the main looper while background work finishes: the API calls queued one after another
	 * (and those that their answers start, three deep), then images.
	 */
	public static void settle() throws Exception {
		for (int round = 0; round < 3; round++) {
			final CountDownLatch queued = new CountDownLatch(1);
			AsyncTask.SERIAL_EXECUTOR.execute(queued::countDown);
			waitFor(() -> queued.getCount() == 0);
		}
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
