/*
 * Resolves the app's launcher activity from the package manager's launch intent, so the test
 * follows whatever the manifest declares, and starts it. It waits until both match boards show a
 * home team, checks that they are visible and the progress bar is gone, then draws the window's
 * decor view into a bitmap and writes it as a PNG. GraphicsMode NATIVE makes Robolectric render
 * real pixels, so the drawing holds an actual image.
 */
package com.galmebex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its launcher does, with the backend stand-in running, and writes a screenshot
 * of the first screen (target/screenshots/launch.png, or the path in -Dlaunch.screenshot).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchAppTest extends AppTest {

	@Test
	public void launcherShowsBothMatchBoards() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// asSubclass throws if the launcher component is not an Activity, so a wrong manifest
		// entry fails here.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		final Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
		// Both boards must have text before the visibility checks, because they fill in
		// separately.
		waitFor(() -> board(activity, ResourceIds.match_board_status_2).length() > 0
				&& board(activity, ResourceIds.match_board_status_1).length() > 0);
		settle();
		assertEquals(View.VISIBLE, activity.findViewById(ResourceIds.match_board_status_1).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(ResourceIds.match_board_status_2).getVisibility());
		assertEquals(View.GONE, activity.findViewById(ResourceIds.progressBar1).getVisibility());

		View decor = activity.getWindow().getDecorView();
		// The decor view's size comes from the layout pass that setup and settle ran; createBitmap
		// rejects a zero width or height.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		File file = new File(System.getProperty("launch.screenshot", "target/screenshots/launch.png"));
		// Using the absolute file gives a bare relative name a parent directory to create.
		file.getAbsoluteFile().getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		// compress returns false on failure. The quality of 100 has no effect because PNG is
		// lossless.
		assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
		out.close();
		System.out.println("Launched " + launcher.getName() + "; screenshot: " + file.getAbsolutePath());
	}

	static String board(Activity activity, int boardId) {
		// Each board is a separate view with its own textViewTeamHome, so the lookup is scoped to
		// the board's id rather than the activity.
		return ((TextView) activity.findViewById(boardId).findViewById(ResourceIds.textViewTeamHome)).getText().toString();
	}
}
