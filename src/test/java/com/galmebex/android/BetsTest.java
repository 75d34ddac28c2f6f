/*
 * Exercises the bets screen against the backend's data: the current match, the error view when the
 * backend is down, sending a bet after a login prompt, a ranking that loads more rows as it
 * scrolls and highlights the logged-in user, and the list of the user's bets with its team badges.
 * openBets opens the screen from the side menu and waits until the list and its images have
 * loaded. row binds a row by its adapter position, so position 0 is the header and the first
 * ranking entry is 1.
 */
package com.galmebex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.galmebex.android.app.MyBetsActivity;
import com.galmebex.android.app.PorrielaActivity;
import com.galmebex.android.model.MatchBet;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The bets screen ("porriela"), opened from the side menu: current bet, sending, ranking, my bets. */
public class BetsTest extends AppTest {

	static PorrielaActivity openBets() throws Exception {
		// Position 6 of the side menu is the bets screen.
		PorrielaActivity bets = open(PorrielaActivity.class, 6);
		// The list's count includes two extra rows around the ranking, so more than 2 means
		// ranking rows have arrived.
		waitFor(() -> bets.findViewById(ResourceIds.progressBar).getVisibility() == View.GONE && list(bets).getCount() > 2);
		// Then lets follow-up requests and images finish.
		settle();
		return bets;
	}

	static ListView list(Activity a) {
		return (ListView) a.findViewById(ResourceIds.listView);
	}

	/** Binds a list row (header included) as the list does when it scrolls to it. */
	static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/** Shows the last row; the list lays itself out on the next frame and tells its scroll listener. */
	static void scrollToEnd(ListView list) {
		// count - 2 is the last ranking row, the one before the loading footer; selecting it and
		// letting 100 ms pass runs the layout and the scroll callback that asks for the next page.
		list.setSelection(list.getCount() - 2);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	@Test
	public void currentBetShowsTheMatch() throws Exception {
		PorrielaActivity bets = openBets();
		assertEquals("2024-09-07 17:00", text(bets, ResourceIds.textViewDate));
		assertEquals("Eastfield City", text(bets, ResourceIds.textViewTeamHome));
		assertEquals("Riverside FC", text(bets, ResourceIds.textViewTeamAway));
		assertEquals(true, bets.findViewById(ResourceIds.buttonSendBet).isEnabled());
		// While logged out, the button that leads to the user's bets stays hidden.
		assertEquals(View.GONE, bets.findViewById(ResourceIds.frameLayoutButtonViewMyBets).getVisibility());
	}

	@Test
	public void failedLoadShowsTheErrorView() throws Exception {
		backend.stop();
		// Set to null so stopBackend does not stop the server a second time.
		backend = null;
		PorrielaActivity bets = Robolectric.buildActivity(PorrielaActivity.class).setup().get();
		waitFor(() -> bets.findViewById(ResourceIds.textViewNoBet).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, bets.findViewById(ResourceIds.progressBar).getVisibility());
		assertEquals(View.GONE, bets.findViewById(ResourceIds.frameLayoutBet).getVisibility());
	}

	@Test
	public void sendBetAsksForLoginThenKeepsTheBet() throws Exception {
		PorrielaActivity bets = openBets();
		bets.findViewById(ResourceIds.buttonSendBet).performClick();
		// Empty scores are refused on the screen before any login or request.
		assertEquals("Enter both scores", ShadowToast.getTextOfLatestToast());
		((EditText) bets.findViewById(ResourceIds.editTextHome)).setText("2");
		((EditText) bets.findViewById(ResourceIds.editTextAway)).setText("1");
		bets.findViewById(ResourceIds.buttonSendBet).performClick();
		// Button -1 is DialogInterface.BUTTON_POSITIVE; accepting the prompt starts the login
		// screen.
		ShadowAlertDialog.getLatestAlertDialog().getButton(-1).performClick();
		settle();
		// Instead of driving the login screen, the test sets the session and delivers an OK result
		// as if login had succeeded.
		logIn("fan", "tok-fan");
		shadowOf(bets).receiveResult(shadowOf(bets).getNextStartedActivity(), Activity.RESULT_OK, null);
		assertEquals(View.VISIBLE, bets.findViewById(ResourceIds.frameLayoutButtonViewMyBets).getVisibility());
		settle();
		// The scores entered earlier are still in the fields, so this click sends them.
		bets.findViewById(ResourceIds.buttonSendBet).performClick();
		// The label turns to EDIT BET only once the server has accepted the bet, so the test waits
		// for it.
		waitFor(() -> "EDIT BET".equals(text(bets, ResourceIds.buttonSendBet)));
		assertEquals("Your bet has been sent", ShadowToast.getTextOfLatestToast());
		// A new screen has to read the bet back from the server.
		PorrielaActivity again = openBets();
		assertEquals("2", text(again, ResourceIds.editTextHome));
		assertEquals("1", text(again, ResourceIds.editTextAway));
		assertEquals("EDIT BET", text(again, ResourceIds.buttonSendBet));
	}

	@Test
	public void rankingPagesToTheEndAndHighlightsTheUser() throws Exception {
		logIn("fan", "tok-fan");
		ListView list = list(openBets());
		// The first page holds 11 ranking rows, plus the two extra rows.
		assertEquals(11 + 2, list.getCount());
		// Row 1, just under the header, is the logged-in user, shown with the highlight
		// background.
		View own = row(list, 1);
		assertEquals("fan", text(own, ResourceIds.textViewUserName));
		assertEquals(0xfffff8d5, ((ColorDrawable) own.findViewById(ResourceIds.layoutContainer).getBackground()).getColor());
		assertEquals("bluewave", text(row(list, 2), ResourceIds.textViewUserName));
		scrollToEnd(list);
		// The second page adds 2 more rows.
		waitFor(() -> list.getCount() == 13 + 2);
		assertEquals("terrace", text(row(list, 13), ResourceIds.textViewUserName));
		// A further scroll finds nothing more: the count stays at 15 and the footer's progress
		// turns invisible.
		scrollToEnd(list);
		settle();
		assertEquals(15, list.getCount());
		assertEquals(View.INVISIBLE, list.findViewById(ResourceIds.progress).getVisibility());
	}

	@Test
	public void userWithoutBetsHeadsTheRankingWithNoPoints() throws Exception {
		JSONArray users = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend-data.json")), "UTF-8")).getJSONArray("users");
		// Empties the bets of the second user in the data and restarts the backend with it; that
		// user is then logged in as keeper.
		users.getJSONObject(1).put("bets", new JSONObject());
		restartBackend("users", users);
		logIn("keeper", "tok-keeper");
		ListView list = list(openBets());
		View own = row(list, 1);
		assertEquals("keeper", text(own, ResourceIds.textViewUserName));
		assertEquals("0", text(own, ResourceIds.textViewTotalPoints));
		assertEquals(0xfffff8d5, ((ColorDrawable) own.findViewById(ResourceIds.layoutContainer).getBackground()).getColor());
		assertEquals("bluewave", text(row(list, 2), ResourceIds.textViewUserName));
	}

	@Test
	public void myBetsListsResultBetAndPoints() throws Exception {
		JSONArray teams = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend-data.json")), "UTF-8")).getJSONArray("teams");
		// A shield path with no image behind it makes that team's badge fail to load.
		teams.getJSONObject(1).put("shield", "{base}media/none.png");
		restartBackend("teams", teams);
		logIn("fan", "tok-fan");
		PorrielaActivity bets = openBets();
		bets.findViewById(ResourceIds.buttonViewMyBets).performClick();
		MyBetsActivity mine = Robolectric.buildActivity(MyBetsActivity.class, shadowOf(bets).getNextStartedActivity()).setup().get();
		// The logged-in user has five bets in the data.
		waitFor(() -> list(mine).getCount() == 5);
		View last = row(list(mine), 4);
		assertEquals("2 - 1", text(last, ResourceIds.textViewMatch));
		assertEquals("2 - 1", text(last, ResourceIds.textViewBets));
		assertEquals("3", text(last, ResourceIds.textViewPoints));
		// A row reused before its badge answers keeps the badge of the bet it shows now.
		settle();
		ListView list = list(mine);
		// Finds the first bet whose away badge is the one that fails to load.
		int lost = 0;
		while (!((MatchBet) list.getItemAtPosition(lost)).shieldAway.contains("none")) lost++;
		// Binds that bet into a new view, which starts its failing badge load.
		View reused = list.getAdapter().getView(lost, null, list);
		// Reuses the same view for another bet before that load answers, as a scrolling list does.
		list.getAdapter().getView(lost == 0 ? 1 : 0, reused, list);
		settle();
		// After settling, the view must hold the other bet's loaded badge: the late failure must
		// not replace it.
		assertNotNull(((BitmapDrawable) ((ImageView) reused.findViewById(ResourceIds.imageViewBadgeAway)).getDrawable()).getBitmap());
	}
}
