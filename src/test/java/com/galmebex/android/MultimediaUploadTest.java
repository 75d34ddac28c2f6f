/*
 * Drives UploadActivity through its four modes, as the tests use them: 1 camera photo, 2 gallery
 * photo, 3 recorded video, 4 gallery video. start opens the screen in a mode and answers the
 * source activity it launched. upload picks a sub-album, sets a title and sends, returning either
 * a toast or the done dialog's text. newest then opens a browser tab to read the first grid item.
 * Gallery is a content provider registered under "gallery" that answers any query with a single
 * row holding a file path.
 */
package com.galmebex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.galmebex.android.app.MultimediaActivity;
import com.galmebex.android.app.UploadActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Uploading a photo or a video into an album, from the menu items' four sources. */
public class MultimediaUploadTest extends AppTest {

	/** The gallery: a picked item's file path in the DATA column; without a path, no DATA column. */
	public static class Gallery extends ContentProvider {
		/**
		 * Static because Robolectric creates the provider itself; picked sets it before
		 * registering.
		 */
		static String path;
		public boolean onCreate() { return true; }
		public Cursor query(Uri u, String[] columns, String s, String[] a, String o) {
			// With a path, the cursor takes the requested columns, and its one-value row needs
			// exactly one of them. Without one, only "_id" exists, so a DATA lookup finds no
			// column.
			MatrixCursor c = new MatrixCursor(path != null ? columns : new String[] { "_id" });
			c.addRow(new Object[] { path });
			return c;
		}
		public String getType(Uri u) { return null; }
		public Uri insert(Uri u, ContentValues v) { return null; }
		public int delete(Uri u, String s, String[] a) { return 0; }
		public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	static File file(String name) throws Exception {
		File f = new File(Environment.getExternalStorageDirectory(), name);
		try (FileOutputStream out = new FileOutputStream(f)) {
			// Four bytes are enough, as the upload only needs a non-empty file.
			out.write(new byte[] { 1, 2, 3, 4 });
		}
		return f;
	}

	/** Starts the upload screen in a mode and answers its source with a result. */
	static UploadActivity start(int mode, int resultCode, Intent result) throws Exception {
		UploadActivity u = Robolectric.buildActivity(UploadActivity.class, new Intent().putExtra("mode", mode)).setup().get();
		// The mode's source was started for result, and it is answered with that same intent plus
		// the given code and data.
		shadowOf(u).receiveResult(shadowOf(u).getNextStartedActivityForResult().intent, resultCode, result);
		return u;
	}

	/** Chooses the sub-album, types the title and uploads; answers the done dialog's message. */
	static String upload(UploadActivity u, String title) throws Exception {
		ListView list = (ListView) u.findViewById(ResourceIds.list);
		waitFor(() -> list.getAdapter().getCount() > 0);
		// Tapping the first album switches the list to single choice among its sub-albums; the
		// test then checks row 1.
		list.performItemClick(null, 0, 0);
		waitFor(() -> list.getChoiceMode() == ListView.CHOICE_MODE_SINGLE);
		list.setItemChecked(1, true);
		((EditText) u.findViewById(ResourceIds.title)).setText(title);
		u.findViewById(ResourceIds.upload).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null || message().contains("uploaded"));
		// A toast means the upload was refused or failed, so it takes precedence over the dialog
		// text.
		return ShadowToast.getTextOfLatestToast() != null ? ShadowToast.getTextOfLatestToast() : message();
	}

	/** The newest item of the photos (tab 0) or videos (tab 1) grid. */
	static JSONObject newest(int tab) throws Exception {
		MultimediaActivity a = Robolectric.buildActivity(MultimediaActivity.class).setup().get();
		a.getSupportActionBar().getTabAt(tab).select();
		String key = tab == 0 ? "photo_title" : "video_title";
		// Until the grid has an item, newest returns an empty object, so the wait checks for the
		// title key.
		waitFor(() -> newest(a).has(key));
		return newest(a);
	}

	static JSONObject newest(MultimediaActivity a) {
		Object item = ((GridView) a.findViewById(ResourceIds.grid)).getAdapter().getItem(0);
		return item != null ? (JSONObject) item : new JSONObject();
	}

	static Intent picked(String path) {
		Gallery.path = path;
		Robolectric.setupContentProvider(Gallery.class, "gallery");
		return new Intent().setData(Uri.parse("content://gallery/1"));
	}

	@Test
	public void menuItemsStartTheUploadInTheirModes() throws Exception {
		MultimediaActivity a = Robolectric.buildActivity(MultimediaActivity.class).setup().get();
		select(a, ResourceIds.take_video);
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(UploadActivity.class.getName(), i.getComponent().getClassName());
		// The take-video item starts the upload screen in mode 3.
		assertEquals(3, i.getIntExtra("mode", 0));
	}

	@Test
	public void photoFromTheGalleryGoesIntoTheChosenAlbum() throws Exception {
		logIn("fan", "tok-fan");
		UploadActivity u = start(2, Activity.RESULT_OK, picked(file("pick.jpg").getPath()));
		assertEquals("Your photo has been uploaded to Riverside v Northgate", upload(u, "Picked"));
		JSONObject photo = newest(0);
		// The photo lands in album 11 under the typed title.
		assertEquals("Picked 11", photo.optString("photo_title") + " " + photo.optString("album_id"));
	}

	@Test
	public void photoFromTheCameraAsksForLoginThenUploads() throws Exception {
		// The camera mode needs mounted external storage for its output file.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		UploadActivity u = Robolectric.buildActivity(UploadActivity.class, new Intent().putExtra("mode", 1)).setup().get();
		Intent camera = shadowOf(u).getNextStartedActivityForResult().intent;
		Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The test stands in for the camera by writing bytes to the file the screen asked it to
		// fill.
		try (FileOutputStream out = new FileOutputStream(output.getPath())) {
			out.write(new byte[] { 1, 2, 3 });
		}
		shadowOf(u).receiveResult(camera, Activity.RESULT_OK, null);
		u.findViewById(ResourceIds.upload).performClick();
		// Without a login, the upload stops at a dialog.
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
		ShadowAlertDialog.reset();
		logIn("fan", "tok-fan");
		assertEquals("Your photo has been uploaded to Riverside v Northgate", upload(u, "Snap"));
		assertEquals("Snap", newest(0).optString("photo_title"));
	}

	@Test
	public void videoFromTheGalleryGoesToTheVideoServiceThenTheAlbum() throws Exception {
		logIn("fan", "tok-fan");
		Uri video = Uri.parse("content://gallery/video/7");
		UploadActivity u = start(4, Activity.RESULT_OK, new Intent().setData(video));
		// The stream is registered after the pick because the screen only reads the video when it
		// uploads.
		shadowOf(u.getContentResolver()).registerInputStream(video, new ByteArrayInputStream(new byte[] { 5, 6, 7 }));
		assertEquals("Your video has been uploaded to Riverside v Millbrook", upload(u, "Clip"));
		JSONObject v = newest(1);
		assertEquals("Clip 52", v.optString("video_title") + " " + v.optString("album_id"));
		// The video's URL comes from the video service, and the item is then added to album 52.
		assertTrue(v.optString("video_url").contains("/media/yt"));
	}

	@Test
	public void recordedVideoUploads() throws Exception {
		logIn("fan", "tok-fan");
		UploadActivity u = start(3, Activity.RESULT_OK, picked(file("rec.mp4").getPath()));
		assertEquals("Your video has been uploaded to Riverside v Millbrook", upload(u, "Recorded"));
		assertEquals("Recorded", newest(1).optString("video_title"));
	}

	@Test
	public void checksTitleAlbumAndCancel() throws Exception {
		logIn("fan", "tok-fan");
		UploadActivity u = start(2, Activity.RESULT_OK, picked(file("p.jpg").getPath()));
		settle();
		u.findViewById(ResourceIds.upload).performClick();
		// The title is checked first and the album second, each failing with a toast before
		// anything is sent.
		assertEquals("Provide a title", ShadowToast.getTextOfLatestToast());
		((EditText) u.findViewById(ResourceIds.title)).setText("T");
		u.findViewById(ResourceIds.upload).performClick();
		assertEquals("Select an album", ShadowToast.getTextOfLatestToast());
		assertTrue(start(4, Activity.RESULT_CANCELED, null).isFinishing());
		// A cancelled pick finishes the screen, and so does a picked item whose cursor has no DATA
		// column.
		assertTrue(start(2, Activity.RESULT_OK, picked(null)).isFinishing());
	}
}
