/*
 * Drives the comment screens of news, photos, videos and a match's comments tab, and the replies
 * screen they open. The news screen reads its item from the static
 * NewsCommentsActivity.pendingNews, so that field is set before the activity is built. Photo and
 * video screens read an intent extra instead. A reply screen is built from the intent its parent
 * started for result, and the parent learns of new replies only when that result is handed back
 * with request code 1. Posting goes through type, which fills the comment box and taps send.
 */
package com.galmebex.android;

import static com.galmebex.android.NewsTest.click;
import static com.galmebex.android.NewsTest.items;
import static com.galmebex.android.NewsTest.list;
import static com.galmebex.android.NewsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.galmebex.android.app.MatchActivity;
import com.galmebex.android.app.MultimediaCommentsActivity;
import com.galmebex.android.app.NewsCommentsActivity;
import com.galmebex.android.app.SubCommentsActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

/** Comments and replies of news, photos and videos, against the stand-in. */
public class CommentsTest extends AppTest {

	static NewsCommentsActivity newsComments(String newsId) throws Exception {
		// pendingNews is static and shared across tests, so each call overwrites the previous news
		// before the activity reads it during setup.
		NewsCommentsActivity.pendingNews = new JSONObject().put("news_id", newsId).put("news_title", "News " + newsId);
		return Robolectric.buildActivity(NewsCommentsActivity.class).setup().get();
	}

	static Activity media(String kind, String id) {
		// The kind is the extra's key, "videoId" or "photoId" in these tests, so one helper opens
		// either media screen.
		Intent intent = new Intent().putExtra(kind, id).putExtra("title", "Item " + id);
		return Robolectric.buildActivity(MultimediaCommentsActivity.class, intent).setup().get();
	}

	static void type(Activity a, String text) throws Exception {
		((EditText) a.findViewById(ResourceIds.comment)).setText(text);
		// Send is tapped whatever the text, which lets tests check that an empty box or a missing
		// login stops the post.
		click(a, ResourceIds.send);
	}

	/** Taps a comment row and opens the replies screen it starts. */
	static SubCommentsActivity replies(Activity a, ListView list, int position) {
		// No row view is passed, so the screen must work from the position alone; position doubles
		// as the row id.
		list.performItemClick(null, position, position);
		IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
		// Request code 1 is the code later passed to receiveResult, which is what makes the parent
		// reload.
		assertEquals(1, started.requestCode);
		// Building from the captured intent gives the replies screen exactly the extras the tapped
		// row supplied.
		return Robolectric.buildActivity(SubCommentsActivity.class, started.intent).setup().get();
	}

	@Test
	public void newsCommentsNewestFirstWithMorePages() throws Exception {
		NewsCommentsActivity a = newsComments("23");
		ListView list = list(a);
		// The first page holds 10 rows even though the comment count already reads 12.
		waitFor(() -> items(list) == 10);
		assertEquals("Up the Rivers!", row(list, 0, ResourceIds.body));
		assertEquals("12", text(a, ResourceIds.comments));
		// Binding row 9, the last of the first page, fetches the next page: 10 + 2 = 12 rows,
		// oldest last.
		row(list, 9, ResourceIds.body);
		waitFor(() -> items(list) == 12);
		assertEquals("Proud of this club.", row(list, 11, ResourceIds.body));
	}

	@Test
	public void postsAfterOneOrBothPagesKeepEachCommentOnce() throws Exception {
		logIn("fan", "tok-fan");
		NewsCommentsActivity a = newsComments("23");
		ListView list = list(a);
		waitFor(() -> items(list) == 10);
		// One post onto page one gives 11 rows. Loading page two must then add only the 2 missing
		// comments, giving 13, not repeat one that shifted.
		type(a, "First word");
		waitFor(() -> row(list, 0, ResourceIds.body).equals("First word"));
		row(list, 9, ResourceIds.body);
		waitFor(() -> items(list) == 13);
		// A second post after both pages are loaded gives 14 rows and a count of "14", and the
		// oldest comments stay at rows 11 and 13.
		type(a, "Last word");
		waitFor(() -> items(list) == 14 && text(a, ResourceIds.comments).equals("14"));
		assertEquals("Anyone got a spare ticket?", row(list, 11, ResourceIds.body));
		assertEquals("Proud of this club.", row(list, 13, ResourceIds.body));
	}

	@Test
	public void postNeedsLoginAndTextThenShowsOnTop() throws Exception {
		NewsCommentsActivity a = newsComments("24");
		waitFor(() -> items(list(a)) == 1);
		type(a, "Hello");
		// Without a login, send shows a dialog instead of posting.
		assertEquals(a.getString(AppStrings.you_must_be_logged_in), message());
		// Clearing the dialogs means the assertNull below can only see a dialog raised by the
		// empty post.
		ShadowAlertDialog.reset();
		logIn("fan", "tok-fan");
		type(a, "");
		// Empty text after login neither posts nor shows a dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		type(a, "Counting the days");
		waitFor(() -> items(list(a)) == 2);
		assertEquals("Counting the days", row(list(a), 0, ResourceIds.body));
		assertEquals("fan", row(list(a), 0, ResourceIds.user));
		// After a successful post, the comment box is emptied.
		assertEquals("", text(a, ResourceIds.comment));
	}

	@Test
	public void repliesListPostAndReloadTheParent() throws Exception {
		logIn("fan", "tok-fan");
		NewsCommentsActivity a = newsComments("25");
		waitFor(() -> items(list(a)) == 3);
		// Row 1 starts with one reply; the reply posted below raises it to "2" once the parent
		// reloads.
		assertEquals("1", row(list(a), 1, ResourceIds.comments));
		SubCommentsActivity sub = replies(a, list(a), 1);
		waitFor(() -> items(list(sub)) == 1);
		assertEquals("Yes, from 15:00.", row(list(sub), 0, ResourceIds.body));
		type(sub, "Thanks!");
		waitFor(() -> items(list(sub)) == 2);
		assertEquals("Thanks!", row(list(sub), 1, ResourceIds.body));
		// The replies screen sets result code 1 after posting. The next step hands that result to
		// the parent, because Robolectric does not route it back by itself.
		assertEquals(1, shadowOf(sub).getResultCode());
		shadowOf(a).receiveResult(new Intent(a, SubCommentsActivity.class), 1, null);
		waitFor(() -> row(list(a), 1, ResourceIds.comments).equals("2"));
		// The parent also sets result code 1 after reloading, so its own caller can learn that
		// counts changed.
		assertEquals(1, shadowOf(a).getResultCode());
	}

	@Test
	public void repliesPastTenAllShow() throws Exception {
		logIn("fan", "tok-fan");
		NewsCommentsActivity a = newsComments("25");
		waitFor(() -> items(list(a)) == 3);
		SubCommentsActivity sub = replies(a, list(a), 1);
		// Before reply n is posted the list shows n - 1 rows. One existing reply plus eleven
		// posted gives 12, more than a 10-row page, and the oldest reply stays first.
		for (int n = 2; n <= 12; n++) {
			final int shown = n;
			waitFor(() -> items(list(sub)) == shown - 1);
			type(sub, "Reply " + n);
		}
		waitFor(() -> items(list(sub)) == 12);
		assertEquals("Yes, from 15:00.", row(list(sub), 0, ResourceIds.body));
	}

	@Test
	public void photoAndVideoCommentsAndReplies() throws Exception {
		logIn("fan", "tok-fan");
		Activity video = media("videoId", "110");
		waitFor(() -> items(list(video)) == 1);
		type(video, "Goosebumps");
		// A new media comment goes to the top, the reverse of the replies list, which appends.
		waitFor(() -> items(list(video)) == 2 && row(list(video), 0, ResourceIds.body).equals("Goosebumps"));
		Activity photo = media("photoId", "19");
		waitFor(() -> items(list(photo)) == 1);
		SubCommentsActivity sub = replies(photo, list(photo), 0);
		waitFor(() -> items(list(sub)) == 1);
		assertEquals("Taken from the north stand.", row(list(sub), 0, ResourceIds.body));
	}

	@Test
	public void matchCommentsTabRepliesReloadOnReturn() throws Exception {
		logIn("fan", "tok-fan");
		Intent intent = new Intent().putExtra("matchId", "10");
		MatchActivity a = Robolectric.buildActivity(MatchActivity.class, intent).setup().get();
		// "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
		// fragments, so this finds page 0, the comments tab.
		View page = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + ResourceIds.pager + ":0").getView();
		ListView list = (ListView) page.findViewById(ResourceIds.list);
		settle();
		waitFor(() -> items(list) == 2);
		((EditText) page.findViewById(ResourceIds.comment)).setText("Two-nil soon");
		page.findViewById(ResourceIds.send).performClick();
		waitFor(() -> items(list) == 3 && row(list, 0, ResourceIds.body).equals("Two-nil soon"));
		// The new post took row 0, so the older comment with one reply is now at row 2.
		SubCommentsActivity sub = replies(a, list, 2);
		waitFor(() -> items(list(sub)) == 1);
		type(sub, "He is");
		waitFor(() -> items(list(sub)) == 2);
		// The result goes to the activity, yet the comments tab's list reloads, so the tab relies
		// on the activity forwarding it.
		shadowOf(a).receiveResult(new Intent(a, SubCommentsActivity.class), 1, null);
		waitFor(() -> row(list, 2, ResourceIds.comments).equals("2"));
	}

	@Test
	public void failedLoadStopsTheSpinner() throws Exception {
		// Photo 999 makes the load fail. The spinner must still be hidden, and the empty view is
		// shown in place of the list.
		Activity photo = media("photoId", "999");
		waitFor(() -> photo.findViewById(ResourceIds.progress).getVisibility() == View.GONE);
		assertEquals(View.VISIBLE, photo.findViewById(ResourceIds.empty).getVisibility());
	}
}
