/*
 * Checks the poll screen and the goal push notifications. Poll tests open the screen from the side
 * menu, wait for the question, then read either the answers RadioGroup or, once voting is done,
 * the result rows through results(). Push tests first let HomeActivity finish its registration,
 * seen as "registration_id" in the "HomeActivity" preferences, before opening the settings. Pushes
 * go in as broadcasts, and the service they start is then run by hand.
 */
package com.galmebex.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galmebex.android.app.GcmIntentService;
import com.galmebex.android.app.HomeActivity;
import com.galmebex.android.app.NotificationsTeamsActivity;
import com.galmebex.android.app.PollActivity;
import com.galmebex.android.app.UserSession;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The poll (voting and results) and the goal notifications (registration, notification, settings). */
public class PollPushTest extends AppTest {

	static PollActivity openPoll() throws Exception {
		// 3 is the position of Poll in the side menu.
		PollActivity poll = open(PollActivity.class, 3);
		// The question view exists only once the poll has arrived; settle then lets the remaining
		// work finish.
		waitFor(() -> poll.findViewById(ResourceIds.question) != null);
		settle();
		return poll;
	}

	/** The results' rows as "answer percent" lines. */
	static String results(Activity a) {
		// The same answers id is a RadioGroup before voting and a LinearLayout of result rows
		// afterwards.
		LinearLayout rows = (LinearLayout) a.findViewById(ResourceIds.answers);
		// The votes label comes first, e.g. "33 votes", followed by ", answer percent" for each
		// row.
		StringBuilder out = new StringBuilder(text(a, ResourceIds.votes));
		for (int i = 0; i < rows.getChildCount(); i++)
			out.append(", ").append(((TextView) rows.getChildAt(i).findViewById(ResourceIds.answer)).getText())
					.append(' ').append(((TextView) rows.getChildAt(i).findViewById(ResourceIds.percent)).getText());
		return out.toString();
	}

	@Test
	public void pollShowsItsAnswersToChoose() throws Exception {
		PollActivity poll = openPoll();
		assertEquals("Who was our player of August?", text(poll, ResourceIds.question));
		RadioGroup answers = (RadioGroup) poll.findViewById(ResourceIds.answers);
		assertEquals(4, answers.getChildCount());
		assertEquals("C. Ward", ((TextView) answers.getChildAt(1)).getText().toString());
	}

	@Test
	public void withoutAPollTheScreenSaysSoAndCloses() throws Exception {
		// Replacing the poll with JSON null leaves the backend with no poll.
		restartBackend("poll", JSONObject.NULL);
		PollActivity poll = open(PollActivity.class, 3);
		waitFor(() -> poll.isFinishing());
		assertEquals("There is no poll", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void voteAsksForLoginThenCountsItOncePerUser() throws Exception {
		PollActivity poll = openPoll();
		// With no answer checked, the vote button opens no dialog.
		poll.findViewById(ResourceIds.vote).performClick();
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
		((RadioGroup) poll.findViewById(ResourceIds.answers)).check(1);
		poll.findViewById(ResourceIds.vote).performClick();
		// -1 is AlertDialog.BUTTON_POSITIVE; accepting the dialog starts another activity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(-1).performClick();
		settle();
		logIn("fan", "tok-fan");
		// The test logs in by itself and hands RESULT_OK back for that started activity; the
		// screen then works until its progress view is GONE.
		shadowOf(poll).receiveResult(shadowOf(poll).getNextStartedActivity(), Activity.RESULT_OK, null);
		waitFor(() -> poll.findViewById(ResourceIds.progress).getVisibility() == View.GONE);
		settle();
		// A second screen, opened before the vote below, still offers the answers; its own vote
		// later hits the per-user check.
		PollActivity second = openPoll();
		((RadioGroup) poll.findViewById(ResourceIds.answers)).check(1);
		poll.findViewById(ResourceIds.vote).performClick();
		waitFor(() -> poll.findViewById(ResourceIds.votes) != null);
		// 14, 10, 6 and 3 of 33 votes give 42.4, 30.3, 18.2 and 9.1 percent to one decimal; next
		// to the keeper test's 32, C. Ward (answer 1) goes from 9 to 10.
		assertEquals("33 votes, T. Hale 42.4%, C. Ward 30.3%, D. Carter 18.2%, J. Walsh 9.1%", results(poll));
		((RadioGroup) second.findViewById(ResourceIds.answers)).check(0);
		second.findViewById(ResourceIds.vote).performClick();
		// Voting twice as the same user only brings this toast.
		waitFor(() -> "That has been done already".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void resultsShowVotesPercentagesAndBars() throws Exception {
		logIn("keeper", "tok-keeper");
		PollActivity poll = openPoll();
		// As keeper the poll opens straight on the results; 14/32 = 43.75 shows as 43.8 and 9/32 =
		// 28.125 as 28.1.
		assertEquals("32 votes, T. Hale 43.8%, C. Ward 28.1%, D. Carter 18.8%, J. Walsh 9.4%", results(poll));
		ProgressBar bar = (ProgressBar) poll.findViewById(ResourceIds.bar);
		// The bar's progress layer is a ClipDrawable around a GradientDrawable, and the test
		// checks that fill's colour.
		Drawable fill = ((LayerDrawable) bar.getProgressDrawable()).findDrawableByLayerId(android.R.id.progress);
		assertEquals(0xff1565c0, ((GradientDrawable) ((ClipDrawable) fill).getDrawable()).getColor().getDefaultColor());
	}

	/** Waits for the start's push registration, then opens the goal notification settings. */
	static ListView openSettings() throws Exception {
		Robolectric.buildActivity(HomeActivity.class).setup();
		// Opening the settings before this key is stored would read the teams before registration
		// has finished.
		waitFor(() -> RuntimeEnvironment.getApplication().getSharedPreferences("HomeActivity", 0).contains("registration_id"));
		settle();
		// 7 is the position of Notifications in the side menu.
		NotificationsTeamsActivity settings = open(NotificationsTeamsActivity.class, 7);
		ListView teams = (ListView) settings.findViewById(ResourceIds.listView);
		waitFor(() -> teams.getCount() == 7);
		return teams;
	}

	/** The ticked teams' names. */
	static String ticked(ListView teams) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < teams.getCount(); i++) {
			// Each row is bound fresh, so the tick comes from the adapter's data and not from a
			// reused view.
			View row = teams.getAdapter().getView(i, null, teams);
			if (((CheckBox) row.findViewById(ResourceIds.checkBoxTeam)).isChecked())
				out.append(((TextView) row.findViewById(ResourceIds.textViewTitle)).getText()).append(';');
		}
		return out.toString();
	}

	@Test
	public void startRegistersTheDeviceForTheClubsGoals() throws Exception {
		ListView teams = openSettings();
		// Registration also sets the session extra to a value starting with this prefix.
		assertEquals(true, UserSession.getInstance().getSessionExtra().startsWith("gcm-246813579024-"));
		// At first only the club's own team is ticked.
		assertEquals("Riverside FC;", ticked(teams));
	}

	@Test
	public void settingsKeepTheTickedTeams() throws Exception {
		ListView teams = openSettings();
		// A click on row 2 ticks Harbour Town, and the tick holds after the screen is opened
		// again.
		teams.performItemClick(null, 2, 2);
		assertEquals("Riverside FC;Harbour Town;", ticked(teams));
		settle();
		teams = openSettings();
		assertEquals("Riverside FC;Harbour Town;", ticked(teams));
		// A click on Riverside FC unticks it, leaving only Harbour Town.
		teams.performItemClick(null, 0, 0);
		settle();
		assertEquals("Harbour Town;", ticked(openSettings()));
	}

	@Test
	public void pushesShowOneGoalNotificationThatOpensHome() throws Exception {
		Robolectric.buildActivity(HomeActivity.class).setup();
		Application app = RuntimeEnvironment.getApplication();
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		for (String text : new String[] { "Goal! Riverside 1-0", "Goal! Riverside 2-0" }) {
			// As GCM delivers it: a broadcast to the app's package; the started service then runs.
			app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName()).putExtra("message", text));
			// Idling the main looper delivers the broadcast, so the service its receiver starts
			// gets recorded.
			shadowOf(Looper.getMainLooper()).idle();
			// Robolectric only records started services, so the test builds GcmIntentService from
			// that intent and runs startCommand itself.
			Robolectric.buildService(GcmIntentService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
			// Each push must leave exactly one notification carrying the latest text, so the
			// second push replaces the first.
			waitFor(() -> shadowOf(manager).size() == 1 && text.equals(shadowOf(manager).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT)));
		}
		assertEquals(1, shadowOf(manager).size());
		Notification goal = shadowOf(manager).getAllNotifications().get(0);
		assertEquals(DrawableIds.goal_notification, goal.getSmallIcon().getResId());
		// number counts the pushes merged into the one notification: 2 after two goals.
		assertEquals(2, goal.number);
		// The intent saved in its PendingIntent opens HomeActivity.
		Intent open = shadowOf(goal.contentIntent).getSavedIntent();
		assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
		Robolectric.buildActivity(HomeActivity.class, open).setup();
		// Opening home from that intent clears the notification.
		assertEquals(0, shadowOf(manager).size());
	}
}
