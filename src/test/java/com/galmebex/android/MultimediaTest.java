/*
 * Drives the photo and video browser opened from the home screen's side menu, then its detail
 * screen. The helpers bind or tap adapter cells directly: binding a grid's last cell is what loads
 * the next page, and tapping goes through performItemClick after binding, then settles. detail
 * opens the browser, optionally switches to videos and enters an album, taps a cell, and builds
 * MultimediaDetailActivity from the intent the tap started. page finds the pager page currently on
 * screen by comparing child positions with the pager's scroll.
 */
package com.galmebex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.AdapterView;

import com.galmebex.android.app.MultimediaActivity;
import com.galmebex.android.app.MultimediaDetailActivity;

import es.jalremex.android.widget.TouchImageView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Photos and videos, opened from the side menu: albums, grids, paging, back. */
public class MultimediaTest extends AppTest {

	/** Opens multimedia from the home screen's side menu and waits for the albums and the grid. */
	static MultimediaActivity open() throws Exception {
		MultimediaActivity a = open(MultimediaActivity.class, 2);
		// Both the album strip and the grid must have items before a test reads them.
		waitFor(() -> count(a, ResourceIds.gallery) > 0 && count(a, ResourceIds.grid) > 0);
		return a;
	}

	static int count(MultimediaActivity a, int id) {
		return ((AdapterView<?>) a.findViewById(id)).getAdapter().getCount();
	}

	/** Binds a cell of an adapter view, as scrolling to it does. */
	static View bind(MultimediaActivity a, int id, int position) {
		AdapterView<?> v = (AdapterView<?>) a.findViewById(id);
		// A cell is built with a null convertView and without being attached, so only the
		// adapter's own getView logic runs, including any page load it starts.
		return v.getAdapter().getView(position, null, (ViewGroup) v);
	}

	static void tap(MultimediaActivity a, int id, int position) throws Exception {
		AdapterView<?> v = (AdapterView<?>) a.findViewById(id);
		// The freshly bound cell is passed as the clicked view so the click listener has a real
		// row.
		v.performItemClick(bind(a, id, position), position, position);
		settle();
	}

	@Test
	public void photosTabShowsAlbumsAndLatestPhotos() throws Exception {
		MultimediaActivity a = open();
		assertEquals("Photo gallery", text(a, ResourceIds.name));
		assertEquals(3, count(a, ResourceIds.gallery));
		View album = bind(a, ResourceIds.gallery, 0);
		assertEquals("Matches", text(album, ResourceIds.album));
		assertEquals("19 photos", text(album, ResourceIds.count));
		// Number and label are separate views, so the test joins them with a space.
		assertEquals("3 Albums", text(a, ResourceIds.subalbums) + " " + text(a, ResourceIds.albums));
		assertEquals(30, count(a, ResourceIds.grid));
		assertEquals("30 Photos", text(a, ResourceIds.records) + " " + text(a, ResourceIds.items));
	}

	@Test
	public void videosTabShowsVideoAlbumsAndLatestVideos() throws Exception {
		MultimediaActivity a = open();
		a.getSupportActionBar().getTabAt(1).select();
		waitFor(() -> count(a, ResourceIds.gallery) == 2 && count(a, ResourceIds.grid) == 10);
		assertEquals("Video gallery", text(a, ResourceIds.name));
		assertEquals("6 videos", text(bind(a, ResourceIds.gallery, 0), ResourceIds.count));
		assertEquals("10 Videos", text(a, ResourceIds.records) + " " + text(a, ResourceIds.items));
	}

	@Test
	public void albumAndSubAlbumPageAndBackGoesUpOneLevel() throws Exception {
		MultimediaActivity a = open();
		tap(a, ResourceIds.gallery, 0);
		// Entering album 0 shows its first 10 items and its 3 sub-albums in the same strip.
		waitFor(() -> count(a, ResourceIds.grid) == 10 && count(a, ResourceIds.gallery) == 3);
		assertEquals("Matches", text(a, ResourceIds.name));
		// Binding cell 9 loads the album's second page: 10 + 9 = 19.
		bind(a, ResourceIds.grid, 9);
		waitFor(() -> count(a, ResourceIds.grid) == 19);
		tap(a, ResourceIds.gallery, 2);
		waitFor(() -> count(a, ResourceIds.grid) == 10);
		assertEquals("Riverside v Millbrook", text(a, ResourceIds.name));
		// A sub-album without children hides the album strip.
		assertEquals(View.GONE, a.findViewById(ResourceIds.gallery).getVisibility());
		a.onBackPressed();
		// This is asserted right after back with no wait, so each level's name and items must be
		// restored without a reload.
		assertEquals("Matches 19", text(a, ResourceIds.name) + " " + count(a, ResourceIds.grid));
		a.onBackPressed();
		assertEquals("Photo gallery 30", text(a, ResourceIds.name) + " " + count(a, ResourceIds.grid));
		a.onBackPressed();
		// Back from the top level finishes the activity.
		assertTrue(a.isFinishing());
	}

	/** Opens the detail screen from a cell of the grid shown (after an album tap when album >= 0). */
	static MultimediaDetailActivity detail(int tab, int album, int cell) throws Exception {
		MultimediaActivity a = open();
		// Tab 1 is videos; its latest grid also shows 10.
		if (tab == 1) {
			a.getSupportActionBar().getTabAt(1).select();
			waitFor(() -> count(a, ResourceIds.grid) == 10);
		}
		if (album >= 0) {
			tap(a, ResourceIds.gallery, album);
			waitFor(() -> count(a, ResourceIds.grid) == 10);
		}
		tap(a, ResourceIds.grid, cell);
		MultimediaDetailActivity d = Robolectric.buildActivity(MultimediaDetailActivity.class,
				shadowOf(a).getNextStartedActivity()).setup().get();
		settle();
		return d;
	}

	static ViewPager pager(Activity a) {
		return (ViewPager) a.findViewById(ResourceIds.pager);
	}

	/** The page on screen. */
	static View page(Activity a) {
		ViewPager p = pager(a);
		for (int i = 0; i < p.getChildCount(); i++)
			if (p.getChildAt(i).getLeft() == p.getScrollX()) return p.getChildAt(i);
		return null;
	}

	static void touch(View v, int action, long time) {
		// The event happens at a fixed point inside the view and starts and ends at the given
		// time.
		v.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 100, 100, 0));
	}

	@Test
	public void detailShowsTheItemAndLoadsTheNextPageAtTheEnd() throws Exception {
		// Cell 9 is the last of album 0's first page, so the pager grows to the album's 19 items,
		// and item 10 is the first of the second page.
		MultimediaDetailActivity d = detail(0, 0, 9);
		assertEquals("Hale scores", text(d, ResourceIds.title_multimedia));
		assertEquals("1 Like", text(d, ResourceIds.number_likes));
		assertEquals("0 Comments", text(d, ResourceIds.number_comments));
		waitFor(() -> pager(d).getAdapter().getCount() == 19);
		pager(d).setCurrentItem(10);
		assertEquals("Early chance", text(d, ResourceIds.title_multimedia));
	}

	@Test
	public void likeAsksForLoginThenCountsTheLike() throws Exception {
		MultimediaDetailActivity d = detail(0, -1, 11);
		assertEquals("Kick-off 2 Comments", text(d, ResourceIds.title_multimedia) + " " + text(d, ResourceIds.number_comments));
		d.findViewById(ResourceIds.number_likes).performClick();
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
		logIn("fan", "tok-fan");
		d.findViewById(ResourceIds.number_likes).performClick();
		// Once logged in, a tap on the likes label sends a like, and the count shown becomes 5.
		waitFor(() -> text(d, ResourceIds.number_likes).equals("5 Like"));
		assertEquals("2 Comments", text(d, ResourceIds.number_comments));
	}

	@Test
	public void deleteRefusesAnotherUsersPhotoAndRemovesOwn() throws Exception {
		logIn("fan", "tok-fan");
		MultimediaDetailActivity d = detail(0, -1, 0);
		// Item 0 belongs to another user, so the confirmed delete is refused with a toast. Item 1
		// is the user's own.
		select(d, ResourceIds.delete);
		settle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "You are not allowed to do that".equals(ShadowToast.getTextOfLatestToast()));
		pager(d).setCurrentItem(1);
		select(d, ResourceIds.delete);
		settle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// After removing item 1 of 30, 29 remain, and the pager stays at index 1, now showing the
		// item that followed.
		waitFor(() -> pager(d).getAdapter().getCount() == 29);
		assertEquals(1, pager(d).getCurrentItem());
		assertEquals("Free kick", text(d, ResourceIds.title_multimedia));
	}

	@Test
	public void saveWritesThePhotoToMediabox() throws Exception {
		MultimediaDetailActivity d = detail(0, -1, 1);
		d.findViewById(ResourceIds.download_multimedia).performClick();
		waitFor(() -> "Image saved".equals(ShadowToast.getTextOfLatestToast()));
		File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Mediabox/Mediabox29.jpeg");
		assertTrue(saved.length() > 0);
		// A download that fails says nothing.
		ShadowToast.reset();
		// With the backend gone the download fails, and no toast is shown at all.
		backend.stop();
		backend = null;
		d.findViewById(ResourceIds.download_multimedia).performClick();
		settle();
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tapsZoomAndShowThePhotoAlone() throws Exception {
		MultimediaDetailActivity d = detail(0, -1, 0);
		waitFor(() -> ((ImageView) page(d).findViewById(ResourceIds.image)).getDrawable() != null);
		TouchImageView image = (TouchImageView) page(d).findViewById(ResourceIds.image);
		long now = SystemClock.uptimeMillis();
		// A fling whose down event never came leaves the image as it is.
		for (int i = 0; i < 3; i++)
			image.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, i < 2 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, 100 + 200 * i, 100, 0));
		// Two taps 150 ms apart form a double tap, which zooms the image to twice its size.
		touch(image, MotionEvent.ACTION_DOWN, now);
		touch(image, MotionEvent.ACTION_UP, now + 50);
		touch(image, MotionEvent.ACTION_DOWN, now + 150);
		touch(image, MotionEvent.ACTION_UP, now + 200);
		// Idling a second lets the delayed gesture handling run before the scale is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(2f, image.getScale(), 0.01f);
		// A later single tap hides the toolbars; it counts only once the idle shows no second tap
		// followed.
		touch(image, MotionEvent.ACTION_DOWN, SystemClock.uptimeMillis());
		touch(image, MotionEvent.ACTION_UP, SystemClock.uptimeMillis() + 50);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.GONE, d.findViewById(ResourceIds.upper_toolbar).getVisibility());
	}

	@Test
	public void videoPlaysAndCommentsOpen() throws Exception {
		MultimediaDetailActivity d = detail(1, -1, 0);
		page(d).findViewById(ResourceIds.play).performClick();
		Intent play = shadowOf(d).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		// Play opens the video's URL with ACTION_VIEW rather than playing it on this screen.
		assertTrue(play.getDataString().endsWith("/media/video-110"));
		d.findViewById(ResourceIds.number_comments).performClick();
		// Comments open for a result with the video's id, so the detail screen can update its
		// count when they return.
		assertEquals("110", shadowOf(d).getNextStartedActivityForResult().intent.getStringExtra("videoId"));
	}
}
