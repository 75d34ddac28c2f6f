/*
 * Exercises the three pages of the results screen, each read through its own ListView found by
 * page(). row() binds one row through the adapter, and the local text() joins several TextViews of
 * a view with single spaces, so one assertion can check a whole row. Each test waits for its
 * page's row count before reading anything.
 */
package com.galmebex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galmebex.android.app.MatchActivity;
import com.galmebex.android.app.ResultsActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The results screen: competitions, results list, classification and calendar.
 */
public class ResultsTest extends AppTest {

	private static View row(View page, int i) {
		ListView list = (ListView) page.findViewById(ResourceIds.list);
		// A null convertView gives a freshly bound row every time.
		return list.getAdapter().getView(i, null, list);
	}

	private static String text(View v, int... ids) {
		StringBuilder s = new StringBuilder();
		for (int id : ids) s.append(((TextView) v.findViewById(id)).getText()).append(' ');
		// trim drops the trailing space; home, result and away on a played row give "Riverside FC
		// 4 - 2 Westport".
		return s.toString().trim();
	}

	@Test
	public void withoutCompetitionsTheScreenSaysSoAndCloses() throws Exception {
		// An empty competitions array leaves the screen nothing to show.
		restartBackend("competitions", new JSONArray());
		final ResultsActivity a = Robolectric.buildActivity(ResultsActivity.class).setup().get();
		waitFor(() -> a.isFinishing());
		// With no competition the screen shows no_competition in a toast and finishes.
		assertEquals(RuntimeEnvironment.getApplication().getString(AppStrings.no_competition), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void resultsListShowsEachMatchAndOpensIt() throws Exception {
		ResultsActivity a = Robolectric.buildActivity(ResultsActivity.class).setup().get();
		final View results = page(a, 0);
		waitFor(() -> count(results) == 6);
		// An unplayed match shows its date and "VS" in the result field; a played one such as row
		// 2 shows its score and no date is read.
		assertEquals("Premier Division 2024-09-07 17:00 Eastfield City VS Riverside FC",
				text(row(results, 0), ResourceIds.competition, ResourceIds.date, ResourceIds.home, ResourceIds.result, ResourceIds.away));
		assertEquals("County Cup Riverside FC 4 - 2 Westport",
				text(row(results, 2), ResourceIds.competition, ResourceIds.home, ResourceIds.result, ResourceIds.away));
		final TextView home = (TextView) row(results, 2).findViewById(ResourceIds.home);
		// Index 1 of getCompoundDrawables is the top drawable; the team image comes in later,
		// hence the wait.
		waitFor(() -> home.getCompoundDrawables()[1] != null);
		ListView list = (ListView) results.findViewById(ResourceIds.list);
		list.performItemClick(null, 2, 2);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(MatchActivity.class.getName(), next.getComponent().getClassName());
		// The row's match id travels as the string extra "matchId".
		assertEquals("16", next.getStringExtra("matchId"));
	}

	@Test
	public void classificationShowsTheStripedTable() throws Exception {
		ResultsActivity a = Robolectric.buildActivity(ResultsActivity.class).setup().get();
		final View table = page(a, 1);
		waitFor(() -> count(table) == 6);
		assertEquals("Premier Division", text(table, ResourceIds.competition));
		int[] columns = { ResourceIds.position, ResourceIds.team, ResourceIds.played, ResourceIds.win, ResourceIds.drawn,
				ResourceIds.lost, ResourceIds.scored, ResourceIds.against, ResourceIds.points };
		// Riverside FC: 3 played, 2 won, 1 drawn, 0 lost, 6 scored, 2 against, and 2 × 3 + 1 = 7
		// points; Millbrook Rovers' single draw gives 1.
		assertEquals("1 Riverside FC 3 2 1 0 6 2 7", text(row(table, 0), columns));
		assertEquals("6 Millbrook Rovers 3 0 1 2 2 6 1", text(row(table, 5), columns));
		// Next rows differ in background colour.
		assertNotEquals(((ColorDrawable) row(table, 0).getBackground()).getColor(),
				((ColorDrawable) row(table, 1).getBackground()).getColor());
	}

	@Test
	public void calendarStartsOnTheCurrentDayAndStepsToBothEnds() throws Exception {
		ResultsActivity a = Robolectric.buildActivity(ResultsActivity.class).setup().get();
		final View calendar = page(a, 2);
		waitFor(() -> count(calendar) == 3);
		assertEquals("Match day 4", text(calendar, ResourceIds.day));
		assertEquals("Riverside FC", text(row(calendar, 0), ResourceIds.home));
		View next = calendar.findViewById(ResourceIds.next), previous = calendar.findViewById(ResourceIds.previous);
		// Three next clicks from day 4 stop at day 5, so 5 is the last day and extra clicks change
		// nothing.
		for (int i = 0; i < 3; i++) next.performClick();
		assertEquals("Match day 5", text(calendar, ResourceIds.day));
		// Six previous clicks from day 5 stop at day 1, the first.
		for (int i = 0; i < 6; i++) previous.performClick();
		assertEquals("Match day 1", text(calendar, ResourceIds.day));
		assertEquals("Riverside FC 2 - 1 Northgate United",
				text(row(calendar, 0), ResourceIds.home, ResourceIds.result, ResourceIds.away));
	}
}
