/*
 * Checks the home screen's shell: the side menu's entries and what choosing one does, and that
 * with no backend the home screen ends its loading and hides the match boards and the news list.
 */
package com.galmebex.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.galmebex.android.app.HomeActivity;
import com.galmebex.android.app.ResultsActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The home screen's side menu, and the home screen without its backend.
 */
public class ShellTest extends AppTest {

	@Test
	public void sideMenuListsTheScreensAndOpensOne() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		ListView menu = (ListView) home.findViewById(ResourceIds.fragmentSlidingMenu).findViewById(ResourceIds.listView);
		List<String> labels = new ArrayList<String>();
		// Each menu item's toString gives its label.
		for (int i = 0; i < menu.getCount(); i++) labels.add(menu.getItemAtPosition(i).toString());
		assertEquals("[Home, News, Multimedia, Poll, Match, Results, Porriela, Notifications, Shouts map]", labels.toString());

		// Position 5 is Results.
		menu.performItemClick(menu.getAdapter().getView(5, null, menu), 5, 5);
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(ResultsActivity.class.getName(), next.getComponent().getClassName());
		// The extra is the string "true", not a boolean.
		assertEquals("true", next.getStringExtra("needsMenuBarIcon"));
		// Home finishes once it has opened another screen from the menu.
		assertEquals(true, home.isFinishing());
	}

	@Test
	public void withoutBackendTheHomeScreenEndsLoadingAndHidesTheBoards() throws Exception {
		// With the backend stopped every request from the home screen fails.
		backend.stop();
		backend = null;
		final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// Once the requests have failed the progress bar is GONE; settle lets the rest finish
		// before the visibilities are checked.
		waitFor(() -> home.findViewById(ResourceIds.progressBar1).getVisibility() == View.GONE);
		settle();
		assertEquals(View.GONE, home.findViewById(ResourceIds.match_board_status_1).getVisibility());
		assertEquals(View.GONE, home.findViewById(ResourceIds.match_board_status_2).getVisibility());
		assertEquals(View.GONE, home.findViewById(ResourceIds.listViewNews).getVisibility());
	}
}
