/*
 * Drives the news screen end to end: openNews reaches it through the side menu and waits for the
 * first page of ten, and the helpers read the list through its adapter so rows are bound just as
 * scrolling would bind them. Binding the last row of a page is what asks for the next page, so the
 * tests alternate row or next calls with waits on the item count. The detail shows in the same
 * NewsActivity as the list, so item clicks and next/previous are all checked on one activity.
 */
package com.galmebex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.galmebex.android.api.news.LikeNews;
import com.galmebex.android.app.NewsActivity;
import com.galmebex.android.app.NewsCommentsActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** The news screen, opened from the side menu: list, paging, detail, like, comments. */
public class NewsTest extends AppTest {

	/** Opens news from the home screen's side menu and waits for the first page. */
	static NewsActivity openNews() throws Exception {
		// 1 is the position of News in the side menu, whose labels ShellTest lists.
		NewsActivity news = open(NewsActivity.class, 1);
		waitFor(() -> items(list(news)) == 10);
		return news;
	}

	static ListView list(Activity a) {
		return (ListView) a.findViewById(ResourceIds.list);
	}

	static int items(ListView list) {
		// The adapter also counts footer rows, which are shown while more pages can load; with ten
		// news and one footer, 11 - 1 gives 10.
		return list.getAdapter().getCount() - list.getFooterViewsCount();
	}

	/** Binds a row as the list does when it scrolls to it. */
	static String row(ListView list, int position, int id) {
		// A null convertView makes the adapter build a fresh row on every call.
		return text(list.getAdapter().getView(position, null, list), id);
	}

	static String title(ListView list, int position) {
		return ((JSONObject) list.getItemAtPosition(position)).optString("news_title");
	}

	static void click(Activity a, int id) throws Exception {
		a.findViewById(id).performClick();
		settle();
	}

	static NewsActivity openDetail(int position) throws Exception {
		NewsActivity news = openNews();
		// The position is passed as the row id as well.
		list(news).performItemClick(null, position, position);
		settle();
		return news;
	}

	@Test
	public void listPagesToTheEnd() throws Exception {
		ListView list = list(openNews());
		assertEquals("Match day at Riverside Park", row(list, 0, ResourceIds.title));
		// Binding row 9, the last of page one, starts the load of page two; row 19 then does the
		// same for page three.
		row(list, 9, ResourceIds.title);
		waitFor(() -> items(list) == 20);
		row(list, 19, ResourceIds.title);
		// Page three brings only five news, 25 in all, so it is the last page.
		waitFor(() -> items(list) == 25);
		row(list, 24, ResourceIds.title);
		settle();
		assertEquals(25, items(list));
		// Once the last page is in, the loading footer is gone.
		assertEquals(0, list.getFooterViewsCount());
	}

	@Test
	public void detailWalksPreviousAndNextAndLoadsTheNextPage() throws Exception {
		NewsActivity news = openNews();
		ListView list = list(news);
		String ninth = title(list, 8), tenth = title(list, 9);
		list.performItemClick(null, 8, 8);
		settle();
		assertEquals(ninth, text(news, ResourceIds.title));
		// The photo shows up after the text, so the test waits for its drawable before moving on.
		waitFor(() -> ((ImageView) news.findViewById(ResourceIds.photo)).getDrawable() != null);
		// Next from index 8 shows index 9, the last loaded row, and that starts the load of page
		// two as in the list.
		click(news, ResourceIds.next);
		assertEquals(tenth, text(news, ResourceIds.title));
		waitFor(() -> items(list) == 20);
		click(news, ResourceIds.next);
		// Index 10 exists only once page two is in, hence the wait before this step.
		assertEquals(title(list, 10), text(news, ResourceIds.title));
		click(news, ResourceIds.previous);
		click(news, ResourceIds.previous);
		assertEquals(ninth, text(news, ResourceIds.title));
		assertEquals(false, text(news, ResourceIds.body).isEmpty());
	}

	@Test
	public void likeNeedsLoginCountsOnceAndShowsErrors() throws Exception {
		NewsActivity news = openDetail(0);
		// With no session the like shows the must-log-in message.
		click(news, ResourceIds.like);
		assertEquals(news.getString(AppStrings.you_must_be_logged_in), message());
		logIn("fan", "tok-fan");
		click(news, ResourceIds.like);
		// The count reaching 7 shows that the like was accepted.
		waitFor(() -> text(news, ResourceIds.votes).equals("7"));
		click(news, ResourceIds.like);
		// A second like on the same news shows no toast.
		assertNull(ShadowToast.getLatestToast());
		// Liked meanwhile from another device: the stand-in answers 409.
		new LikeNews(null, "tok-fan", "24").execute();
		settle();
		// Next moves to index 1, the news liked directly just above, so its like gets 409: the
		// toast shows that status's message and the count stays at 12.
		click(news, ResourceIds.next);
		click(news, ResourceIds.like);
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals(news.getString(AppStrings.api_status_code_409), ShadowToast.getTextOfLatestToast());
		assertEquals("12", text(news, ResourceIds.votes));
	}

	@Test
	public void commentsOpenAndCountsRefreshOnReturn() throws Exception {
		logIn("fan", "tok-fan");
		NewsActivity news = openDetail(0);
		click(news, ResourceIds.comment);
		IntentForResult started = shadowOf(news).getNextStartedActivityForResult();
		// The comments screen is started for a result with request code 1.
		assertEquals(1, started.requestCode);
		// Robolectric only records the start, so the test builds the comments activity from the
		// captured intent.
		NewsCommentsActivity comments = Robolectric.buildActivity(NewsCommentsActivity.class, started.intent).setup().get();
		waitFor(() -> items(list(comments)) == 3);
		((EditText) comments.findViewById(ResourceIds.comment)).setText("Great day out");
		click(comments, ResourceIds.send);
		waitFor(() -> items(list(comments)) == 4);
		// After a send the comments screen sets result code 1; handing that back to the news
		// screen makes it refresh its count from 3 to 4.
		assertEquals(1, shadowOf(comments).getResultCode());
		shadowOf(news).receiveResult(started.intent, 1, null);
		waitFor(() -> text(news, ResourceIds.comments).equals("4"));
	}
}
