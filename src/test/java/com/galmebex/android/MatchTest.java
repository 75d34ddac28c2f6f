/*
 * Drives the match screen built by MatchActivity: the score board, the titled pager and its tabs
 * for information, events and photos, and the timed reload of a live match. open starts the screen
 * for a match id, or for the current match when none is given. rows renders every row of a tab's
 * list into one '|'-joined string, so a whole list can be compared in one assertion. Two tests
 * instrument the app package so that its timers follow the main looper's clock, which idleFor then
 * advances.
 */
package com.galmebex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galmebex.android.app.MatchActivity;
import com.galmebex.android.app.MultimediaDetailActivity;
import com.galmebex.android.api.photos.UploadPhoto;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.jakewharton.android.viewpagerindicator.TitlePageIndicator;
import com.jakewharton.android.viewpagerindicator.TitleProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The match centre: board, tabs, events, information, photos and refresh.
 */
public class MatchTest extends AppTest {

	private static ActivityController<MatchActivity> open(String matchId) {
		// Without a matchId extra the screen loads the current match.
		return Robolectric.buildActivity(MatchActivity.class, matchId == null ? new Intent() : new Intent().putExtra("matchId", matchId)).setup();
	}

	/** The text of the given view in each row of the page's list. */
	private static String rows(View page, int id) {
		ListView list = (ListView) page.findViewById(ResourceIds.list);
		StringBuilder s = new StringBuilder();
		// Each row is built fresh with a null convertView, and every row text is followed by '|',
		// including the last.
		for (int i = 0; i < list.getAdapter().getCount(); i++) s.append(text(list.getAdapter().getView(i, null, list), id)).append('|');
		return s.toString();
	}

	@Test
	public void currentMatchFillsTheBoard() throws Exception {
		final MatchActivity a = open(null).get();
		final TextView home = (TextView) a.findViewById(ResourceIds.home);
		waitFor(() -> "1 - 1".equals(text(a, ResourceIds.result)));
		assertEquals("Riverside FC", home.getText().toString());
		assertEquals("Millbrook Rovers", text(a, ResourceIds.away));
		// Index 1 of getCompoundDrawables is the top drawable, where the crest appears once its
		// image has loaded.
		waitFor(() -> home.getCompoundDrawables()[1] != null);
		assertNotNull(((TextView) a.findViewById(ResourceIds.away)).getCompoundDrawables()[1]);
	}

	@Test
	public void withoutAMatchTheScreenSaysSo() throws Exception {
		// An empty matches list leaves no current match, so the screen shows a toast and an empty
		// board.
		restartBackend("matches", new JSONArray());
		MatchActivity a = open(null).get();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(a.getString(AppStrings.no_match), ShadowToast.getTextOfLatestToast());
		assertEquals("", text(a, ResourceIds.home));
	}

	@Test
	public void tappingATitleChangesAndTracksThePage() throws Exception {
		MatchActivity a = open("1").get();
		TitlePageIndicator indicator = (TitlePageIndicator) a.findViewById(ResourceIds.indicator);
		ViewPager pager = (ViewPager) a.findViewById(ResourceIds.pager);
		assertEquals("INFORMATION", ((TitleProvider) pager.getAdapter()).getTitle(1));
		// A tap near the indicator's right edge, inset 5 px, hits the title of the next page.
		float x = indicator.getWidth() - 5;
		indicator.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
		indicator.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
		// Running the main looper lets the page change and its tracking happen before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, pager.getCurrentItem());
		// The tracker keeps its page views in a private list, read here by reflection. Its last
		// two entries show that the comments page was tracked first and then the information page.
		Field f = GoogleAnalyticsTracker.class.getDeclaredField("pageViews");
		f.setAccessible(true);
		List<?> views = (List<?>) f.get(GoogleAnalyticsTracker.getInstance());
		String prefix = a.getPackageName() + "/1/MatchActivity/";
		assertEquals(prefix + "MatchExtraInfoFragment", views.get(views.size() - 1));
		assertEquals(prefix + "CommentsFragment", views.get(views.size() - 2));
	}

	@Test
	public void eventsShowMinuteIconAndTextWithEndAndStartRows() throws Exception {
		final MatchActivity a = open("4").get();
		final View events = page(a, 2);
		// Events are listed newest first: the end row is at the top and the start row at the
		// bottom.
		waitFor(() -> rows(events, ResourceIds.event).startsWith("Match end|"));
		assertEquals("Match end|Red card: H. Lynch|Own goal: G. Todd|Goal: T. Hale|Yellow card: B. Kemp|Assist: |Goal: C. Ward|Match start|",
				rows(events, ResourceIds.event));
		ListView list = (ListView) events.findViewById(ResourceIds.list);
		// Row 1 is the red card. It shows the minute "85'" and a left drawable, index 0, as its
		// icon.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("85'", text(row, ResourceIds.minute));
		assertNotNull(((TextView) row.findViewById(ResourceIds.event)).getCompoundDrawables()[0]);
	}

	@Test
	public void informationShowsCompetitionStadiumDateTvAndLineups() throws Exception {
		ActivityController<MatchActivity> run = open("10");
		final MatchActivity a = run.get();
		final View info = page(a, 1);
		waitFor(() -> "Premier Division".equals(text(info, ResourceIds.competition)));
		assertEquals("2024-08-31 18:00", text(info, ResourceIds.date));
		assertTrue(text(info, ResourceIds.stadium).length() > 0);
		waitFor(() -> ((ImageView) info.findViewById(ResourceIds.tv)).getDrawable() != null);
		// The lineup list has 11 rows, numbered from 1.
		waitFor(() -> ((ListView) info.findViewById(ResourceIds.list)).getAdapter().getCount() == 11);
		assertTrue(rows(info, ResourceIds.homeNumber).startsWith("1|2|"));
		waitFor(() -> "Riverside FC".equals(text(info, ResourceIds.home)));
		// Brought back after the app's process ended, with the server out of reach, the tab shows
		// what it had.
		Bundle saved = new Bundle();
		// The saved bundle is all the new activity gets. With the backend stopped, the tab can
		// only show what it put into its saved state.
		run.saveInstanceState(saved);
		backend.stop();
		backend = null;
		View turned = page(Robolectric.buildActivity(MatchActivity.class, new Intent().putExtra("matchId", "10")).setup(saved).get(), 1);
		assertEquals("Premier Division", text(turned, ResourceIds.competition));
		assertEquals("2024-08-31 18:00", text(turned, ResourceIds.date));
		assertEquals("Riverside FC", text(turned, ResourceIds.home));
	}

	@Test
	public void photosTabShowsTheAlbumPagesOnAndOpensThePhoto() throws Exception {
		final MatchActivity a = open("10").get();
		waitFor(() -> "1 - 1".equals(text(a, ResourceIds.result)));
		final View photos = page(a, 3);
		// The tab reports 12 records but the grid first holds 10. Binding cell 9 fetches the
		// remaining 2.
		waitFor(() -> "12".equals(text(photos, ResourceIds.records)));
		assertEquals("Riverside v Millbrook", text(photos, ResourceIds.name));
		assertEquals("Photos", text(photos, ResourceIds.photos));
		final GridView grid = (GridView) photos.findViewById(ResourceIds.grid);
		assertEquals(10, grid.getAdapter().getCount());
		grid.getAdapter().getView(9, null, grid);
		waitFor(() -> grid.getAdapter().getCount() == 12);
		// Tapping a cell starts the detail screen directly, not for a result.
		grid.performItemClick(null, 2, 2);
		assertEquals(MultimediaDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	@Config(instrumentedPackages = "com.galmebex.android.app")
	public void photosRefreshKeepsEachPhotoOnceWithOneOrBothPagesShown() throws Exception {
		final MatchActivity a = open("10").get();
		waitFor(() -> "1 - 1".equals(text(a, ResourceIds.result)));
		final View photos = page(a, 3);
		final GridView grid = (GridView) photos.findViewById(ResourceIds.grid);
		waitFor(() -> grid.getAdapter().getCount() == 10);
		// The first upload arrives while only page one is loaded. Loading page two must then add 3
		// photos, not 2 plus a repeat: 10 + 3 = 13.
		uploadAndPoll(photos, "13");
		grid.getAdapter().getView(9, null, grid);
		waitFor(() -> grid.getAdapter().getCount() == 13);
		// The second upload, with both pages loaded, gives 14.
		uploadAndPoll(photos, "14");
		assertEquals(14, grid.getAdapter().getCount());
	}

	/** Uploads a photo to the match album and lets the tab's poll run until it shows the records. */
	private static void uploadAndPoll(View photos, String records) throws Exception {
		final JSONObject[] sent = new JSONObject[1];
		// The callback keeps the upload's response, and its arrival marks the upload as finished.
		new UploadPhoto((t, r) -> sent[0] = r, "tok-fan", File.createTempFile("new", ".jpg"), "New", "13").execute();
		waitFor(() -> sent[0] != null);
		waitFor(() -> {
			// Each check moves the main looper on a minute, enough for the tab's poll to fire and
			// show the new record count.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
			return records.equals(text(photos, ResourceIds.records));
		});
	}

	@Test
	@Config(instrumentedPackages = "com.galmebex.android.app") // its clock is then the looper's
	public void refreshAndTheTimerReloadTheLiveMatchUntilTheScreenIsLeft() throws Exception {
		ActivityController<MatchActivity> c = open("10");
		final MatchActivity a = c.get();
		final View events = page(a, 2);
		waitFor(() -> rows(events, ResourceIds.event).endsWith("Match start|"));
		settle();
		int before = count(events);
		// The update menu item reloads the match at once, and the live match has a further event
		// by then.
		select(a, ResourceIds.update);
		waitFor(() -> count(events) > before);

		int refreshed = count(events);
		// While paused, three minutes pass with no reload, so the timer stops on pause; resume
		// must start it again.
		c.pause();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
		settle();
		assertEquals(refreshed, count(events));
		c.resume();
		// Each minute of the timer moves the live match on, until its next event shows.
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
			return count(events) > refreshed;
		});
	}
}
