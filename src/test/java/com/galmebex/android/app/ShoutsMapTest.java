/*
 * Exercises ShoutsMapActivity through its map. open() starts the activity, takes the GoogleMap
 * from the fragment with id ResourceIds.map and waits until it holds six markers, so every test
 * starts from the same loaded state. The tests check the newest marker and its info window, that a
 * refresh empties and reloads the markers, and that a shout passes a login check, an empty-text
 * check and a location check before it appears as a seventh marker. After each test,
 * forgetLocation() clears the last location that LocationClient reports.
 */
package com.galmebex.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.location.Location;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.galmebex.android.AppStrings;
import com.galmebex.android.AppTest;
import com.galmebex.android.DrawableIds;
import com.galmebex.android.ResourceIds;
import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The shouts map, opened from the side menu: markers, a marker's info window, refresh, and a
 * shout from the device's position.
 */
public class ShoutsMapTest extends AppTest {

	ShoutsMapActivity activity;
	GoogleMap map;

	void open() throws Exception {
		activity = open(ShoutsMapActivity.class, 8);
		map = ((ShoutsMapFragment) activity.getSupportFragmentManager().findFragmentById(ResourceIds.map)).getMap();
		// Waiting for six markers means the first load has finished; the later counts (0 on
		// refresh, 7 after a shout) are measured against this baseline.
		waitFor(() -> map.getMarkers().size() == 6);
	}

	void tap(int item) throws Exception {
		select(activity, item);
		settle();
	}

	String send(String text) throws Exception {
		// This works only while the latest dialog is the shout dialog, which has a body field and
		// a positive button.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(ResourceIds.body)).setText(text);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		return ShadowToast.getTextOfLatestToast();
	}

	@After
	public void forgetLocation() {
		// The location is set statically on LocationClient, so it would otherwise carry into later
		// tests; the location_not_found check needs no location to be set.
		LocationClient.setLastLocation(null);
	}

	@Test
	public void mapShowsShoutsAndAMarkerOpensItsShout() throws Exception {
		open();
		assertEquals(View.GONE, activity.findViewById(ResourceIds.progressBar).getVisibility());
		// Index 0 is the newest shout; the shout test relies on a new marker also going first.
		Marker newest = map.getMarkers().get(0);
		assertEquals(53.4091, newest.getPosition().latitude, 1e-4);
		assertEquals(-2.987, newest.getPosition().longitude, 1e-4);

		View window = map.getInfoWindowAdapter().getInfoContents(newest);
		assertEquals("fan", text(window, ResourceIds.shout_logged_user_name));
		assertEquals("Riverside FC", text(window, ResourceIds.shout_site_name));
		assertEquals("Come on Riverside, one more!", text(window, ResourceIds.shout_text));
		final ImageView avatar = (ImageView) window.findViewById(ResourceIds.shout_image_avatar);
		// The avatar first shows DrawableIds.avatar, and the test then waits for another image to
		// replace it.
		assertEquals(DrawableIds.avatar, shadowOf(avatar.getDrawable()).getCreatedFromResId());
		waitFor(() -> shadowOf(avatar.getDrawable()).getCreatedFromResId() != DrawableIds.avatar);
	}

	@Test
	public void refreshClearsAndReloadsTheMarkers() throws Exception {
		open();
		// The test calls select() without settle(), so the cleared map and the visible progress
		// bar are seen before the reload brings six markers back.
		select(activity, ResourceIds.update);
		assertEquals(0, map.getMarkers().size());
		assertEquals(View.VISIBLE, activity.findViewById(ResourceIds.progressBar).getVisibility());
		waitFor(() -> map.getMarkers().size() == 6);
	}

	@Test
	public void shoutFromMyLocationNeedsLoginTextAndPlaceThenShowsOnTheMap() throws Exception {
		open();
		tap(ResourceIds.shout);
		assertEquals(activity.getString(AppStrings.you_must_be_logged_in),
				shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());

		logIn("fan", "tok-fan");
		tap(ResourceIds.shout);
		assertEquals(activity.getString(AppStrings.shouts_map), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
		assertEquals(activity.getString(AppStrings.shout_field_is_empty), send(""));
		tap(ResourceIds.shout);
		// No location has been set yet, so the shout is refused with a toast.
		assertEquals(activity.getString(AppStrings.location_not_found), send("At the ground"));

		Location here = new Location("test");
		here.setLatitude(53.5);
		here.setLongitude(-3.0);
		LocationClient.setLastLocation(here);
		// The test sends again without a new tap, so this reuses the dialog that gave
		// location_not_found. With the position (53.5, -3.0) it must add a seventh marker at the
		// front, move the camera there and create an interstitial ad.
		send("At the ground");
		waitFor(() -> map.getMarkers().size() == 7 && map.getMarkers().get(0).getPosition().latitude == 53.5);
		assertEquals(53.5, map.getCameraPosition().target.latitude, 1e-6);
		assertNotNull(activity.interstitialAd);
	}
}
