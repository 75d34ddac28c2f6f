/*
 * Tests the home screen, reading HomeActivity's package-visible state (newsItems, firstMatch,
 * secondMatch, shoutDialog) as well as its views. launch() and shown() wait until the top news,
 * the second match board and the shouts ticker have all loaded; opened() and board() click a
 * button and report the started activity as its short class name plus its matchId extra. Some
 * tests call response handlers directly with hand-built replies shaped {status:{code}, data:{...}}
 * to reach short, empty or collection-less answers.
 */
package com.galmebex.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galmebex.android.AppStrings;
import com.galmebex.android.AppTest;
import com.galmebex.android.ResourceIds;
import com.galmebex.android.model.News;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The home screen: top news, the shouts ticker, a shout, the boards' buttons, the latest photos
 * and videos.
 */
public class HomeTest extends AppTest {

	static HomeActivity launch() throws Exception {
		return shown(Robolectric.buildActivity(HomeActivity.class).setup().get());
	}

	static HomeActivity shown(final HomeActivity home) throws Exception {
		// The three conditions fill in separately, so all of them are awaited before any test
		// reads the screen.
		waitFor(() -> home.newsItems.size() == 5 && home.secondMatch != null && ticker(home).length() > 0);
		return home;
	}

	static String ticker(HomeActivity home) {
		return text(home, ResourceIds.shouts);
	}

	static String opened(HomeActivity home, int buttonId, int boardId) {
		// A boardId of 0 searches the whole window, for buttons outside the boards such as
		// footer_shouts.
		View parent = boardId == 0 ? home.getWindow().getDecorView() : home.findViewById(boardId);
		parent.findViewById(buttonId).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		// A missing extra prints as "null", e.g. ".app.PorrielaActivity null".
		return intent.getComponent().getShortClassName() + " " + intent.getStringExtra("matchId");
	}

	/** A board's away team and the match that its "Go to the match" opens. */
	static String board(HomeActivity home, int boardId) {
		// Gives, for example, "Westport .app.MatchActivity 16".
		return ((TextView) home.findViewById(boardId).findViewById(ResourceIds.textViewTeamAway)).getText() + " "
				+ opened(home, ResourceIds.buttonMatch, boardId);
	}

	@Test
	public void topNewsShowsFiveAndOpensTheNewsScreen() throws Exception {
		HomeActivity home = launch();
		ListView list = (ListView) home.findViewById(ResourceIds.listViewNews);
		assertEquals(5, list.getCount());
		View row = list.getAdapter().getView(0, null, list);
		// Row titles are upper-case and followed by a newline and more text.
		assertTrue(((TextView) row.findViewById(ResourceIds.title)).getText().toString().startsWith("MATCH DAY AT RIVERSIDE PARK\n"));
		list.performItemClick(row, 1, 1);
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(NewsActivity.class.getName(), next.getComponent().getClassName());
		final NewsActivity news = Robolectric.buildActivity(NewsActivity.class, next).setup().get();
		waitFor(() -> news.findViewById(ResourceIds.previous) != null);
		// The detail title is upper-cased before the compare because the list's News.title holds
		// it upper-case.
		assertEquals(((News) list.getItemAtPosition(1)).title, ((TextView) news.findViewById(ResourceIds.title)).getText().toString().toUpperCase());
	}

	@Test
	public void tickerShowsTheShoutsNewestFirst() throws Exception {
		String ticker = ticker(launch());
		// Each shout shows as "user: text" followed by four spaces, newest first; the last one
		// keeps its separator too.
		assertTrue(ticker, ticker.startsWith("fan: Come on Riverside, one more!    bluewave: Hale, what a goal!    "));
		assertTrue(ticker.endsWith("redscarf: Up the Rivers!    "));
	}

	@Test
	public void shoutFromHomeChecksTextAndAnswerThenShowsInTicker() throws Exception {
		// The first login uses a token that the shout request later gets 401 for.
		logIn("fan", "not-a-token");
		final HomeActivity home = launch();
		home.findViewById(ResourceIds.insertShout).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		assertEquals(home.getString(AppStrings.shout_field_is_empty), ShadowToast.getTextOfLatestToast());

		// First with the rejected token, then with a valid one; either way the dialog is closed
		// and shoutDialog cleared.
		for (String token : new String[] {"not-a-token", "tok-fan"}) {
			logIn("fan", token);
			home.findViewById(ResourceIds.insertShout).performClick();
			dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			((EditText) dialog.findViewById(ResourceIds.body)).setText("Three points today");
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			waitFor(() -> home.shoutDialog == null);
		}
		// The 401 toast is still the latest after both passes, so the accepted shout showed no
		// toast.
		assertEquals(home.getString(AppStrings.api_status_code_401), ShadowToast.getTextOfLatestToast());
		// The new shout goes to the front of the ticker.
		waitFor(() -> ticker(home).startsWith("fan: Three points today    fan: Come on Riverside"));
	}

	@Test
	public void boardButtonsOpenTheirMatchTheBetsAndTheMap() throws Exception {
		HomeActivity home = launch();
		assertEquals(".app.MatchActivity " + home.firstMatch.id, opened(home, ResourceIds.buttonMatch, ResourceIds.match_board_status_1));
		assertEquals(".app.MatchActivity " + home.secondMatch.id, opened(home, ResourceIds.buttonMatch, ResourceIds.match_board_status_2));
		// The bet button opens the bets screen with no matchId.
		assertEquals(".app.PorrielaActivity null", opened(home, ResourceIds.buttonBet, ResourceIds.match_board_status_2));
		assertEquals(".app.ShoutsMapActivity null", opened(home, ResourceIds.footer_shouts, 0));
	}

	@Test
	public void eachBoardOpensTheMatchItShowsWhenTheCurrentMatchLeadsTheList() throws Exception {
		// Match 10 comes first with no status or result, while match 16 has status 3 and result
		// 4-2; board 1 gets 16 with Westport (away '7') and board 2 gets 10 with Millbrook Rovers
		// (away '5').
		restartBackend("matches", new JSONArray("[{match_id:'10',competition_id:'1',date:'b',home:'1',away:'5'},"
				+ "{match_id:'16',competition_id:'2',date:'a',home:'1',away:'7',status:3,result:[4,2]}]"));
		HomeActivity home = launch();
		settle();
		assertEquals("Westport .app.MatchActivity 16", board(home, ResourceIds.match_board_status_1));
		assertEquals("Millbrook Rovers .app.MatchActivity 10", board(home, ResourceIds.match_board_status_2));
	}

	@Test
	public void theOnlyMatchOpensFromItsBoard() throws Exception {
		restartBackend("matches", new JSONArray("[{match_id:'10',competition_id:'1',date:'b',home:'1',away:'5'}]"));
		// launch() would wait for a secondMatch that a one-match list doesn't provide.
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		settle();
		// The only match goes on board 1.
		assertEquals("Millbrook Rovers .app.MatchActivity 10", board(home, ResourceIds.match_board_status_1));
	}

	@Test
	public void secondBoardTakesShortAndEmptyListsAndEndsLoading() throws Exception {
		HomeActivity home = launch();
		JSONArray onlyFirst = new JSONArray().put(new JSONObject().put("match_id", home.firstMatch.id));
		for (JSONArray list : new JSONArray[] {onlyFirst, new JSONArray()}) {
			// Showing the progress bar again each pass means each pass has to hide it itself.
			home.findViewById(ResourceIds.progressBar1).setVisibility(View.VISIBLE);
			// The handler gets a 200 reply whose collection holds only the first match on the
			// first pass and nothing on the second; board 2 is hidden either way.
			new MatchBoardTwoResponseHandler(home).onApiResult(null, new JSONObject()
					.put("status", new JSONObject().put("code", 200)).put("data", new JSONObject().put("collection", list)));
			assertEquals(View.GONE, home.findViewById(ResourceIds.match_board_status_2).getVisibility());
		}
		assertEquals(View.GONE, home.findViewById(ResourceIds.progressBar1).getVisibility());
	}

	@Test
	public void latestPhotosAndVideosOpenInTheDetail() throws Exception {
		HomeActivity home = launch();
		final GridView photos = (GridView) home.findViewById(ResourceIds.photosFragment).findViewById(ResourceIds.grid);
		final GridView videos = (GridView) home.findViewById(ResourceIds.videosFragment).findViewById(ResourceIds.grid);
		waitFor(() -> photos.getCount() == 6 && videos.getCount() == 6);
		videos.performItemClick(videos.getAdapter().getView(2, null, videos), 2, 2);
		assertEquals(MultimediaDetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		// The detail is driven by static fields of MultimediaDetailActivity: the media type and
		// the clicked position.
		assertEquals(MediaType.VIDEO, MultimediaDetailActivity.mediaType);
		assertEquals(2, MultimediaDetailActivity.position);
		// A reply without a collection leaves the section empty.
		MultimediaAlbumFragment section = (MultimediaAlbumFragment) home.getSupportFragmentManager().findFragmentById(ResourceIds.photosFragment);
		GridCollectionHandler handler = new GridCollectionHandler(section);
		// The handler takes the section's current level, as it would for a real request.
		handler.level = section.stateStack.peek();
		// A reply with records but no collection empties the grid from 6 to 0.
		handler.onApiResult(null, new JSONObject().put("status", new JSONObject().put("code", 200)).put("data", new JSONObject().put("records", 9)));
		assertEquals(0, photos.getCount());
	}

	@Test
	public void homeScreenSurvivesRecreation() throws Exception {
		logIn("fan", "tok-fan");
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
		shown(controller.get());
		// recreate returns a new instance, and shown waits for it to load all over again.
		final HomeActivity home = shown(controller.recreate().get());
		final GridView videos = (GridView) home.findViewById(ResourceIds.videosFragment).findViewById(ResourceIds.grid);
		waitFor(() -> videos.getCount() == 6 && ((GridView) home.findViewById(ResourceIds.photosFragment).findViewById(ResourceIds.grid)).getCount() == 6);
		// Logged in, board 2 shows match 13 with Riverside FC as the away team.
		assertEquals("Riverside FC .app.MatchActivity 13", board(home, ResourceIds.match_board_status_2));
		videos.performItemClick(videos.getAdapter().getView(0, null, videos), 0, 0);
		// The recreated video grid still opens the detail as video.
		assertEquals(MediaType.VIDEO, MultimediaDetailActivity.mediaType);
	}
}
