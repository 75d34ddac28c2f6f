/*
 * Lists teams, each with its own goal notification switch. onCreate builds the list and fetches
 * teams for the configured country id. Tapping a row flips the team's notificationActive between 0
 * and 1, redraws, and sends the new state with the device token from the session. The teams list
 * is shared by reference with the adapter.
 */
package com.galmebex.android.app;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galmebex.android.AppStrings;
import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;
import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.profile.SetTeamNotificationRequest;
import com.galmebex.android.api.match.TeamList;
import com.galmebex.android.model.Team;

import java.util.ArrayList;
import java.util.Locale;

public class NotificationsTeamsActivity extends GalmebexActivity implements AdapterView.OnItemClickListener {
	
	ArrayList<Team> teams = new ArrayList<Team>();
	NotificationsTeamsAdapter teamsAdapter;
	ProgressBar progressBar;
	
	
	private void setupTeamList() {
		progressBar = (ProgressBar)findViewById(ResourceIds.progressBar);
		ListView lv = (ListView)findViewById(ResourceIds.listView);
		lv.setOnItemClickListener(this);
		
		teamsAdapter = new NotificationsTeamsAdapter(this, this, teams);
		lv.setAdapter(teamsAdapter);
		
		TextView titleTextView = (TextView)findViewById(ResourceIds.textViewTitleGoalNotifications);
		titleTextView.setText(getString(AppStrings.goal_notifications).toUpperCase(Locale.getDefault()));
		
		fetchTeamList();
	}
	
	/**
	 * The same session value is sent as both the device token and the second token, and a null
	 * value is replaced by a fixed string before the request is built.
	 */
	private void sendTeamStatus(Team team) {
		
		String deviceToken = UserSession.getInstance().getSessionExtra();
		
		String urbanToken = deviceToken;
		
		Log.d("SendStatus", "Device Token: " + deviceToken);
		Log.d("SendStatus", "UDID Token: " + urbanToken);
		Log.d("SendStatus", "Team ID: " + team.teamId);
		
		if (deviceToken == null)
			deviceToken = "dummyToken";
		
		if (urbanToken == null)
			urbanToken = "dummyToken";
	
		ApiCallback callback = new NotificationsConfigCallback(this);
		SetTeamNotificationRequest service = new SetTeamNotificationRequest(callback, UserSession.getInstance().getToken(), UserSession.getInstance().getSiteId(), deviceToken, urbanToken, team.teamId, team.notificationActive);
		service.execute();
	}
	
	private void fetchTeamList() {
		String deviceToken = UserSession.getInstance().getSessionExtra();
		
		// The country id comes from an app string resource, not from user input.
		String id = GalmebexApplication.getAppContext().getString(AppStrings.config_country_id);
		
		String urbanToken = deviceToken;
		
		Log.d("FetchTeamList", "Device Token: " + deviceToken);
		Log.d("FetchTeamList", "UDID Token: " + urbanToken);
		
		if (deviceToken == null)
			deviceToken = "dummyToken";
		
		if (urbanToken == null)
			urbanToken = "dummyToken";
		
		ApiCallback callback = new NotificationsTeamsLoadCallback(this);
		TeamList service = new TeamList(callback, UserSession.getInstance().getToken(), UserSession.getInstance().getSiteId(), id, deviceToken, urbanToken);
		service.execute();
	}

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(LayoutResources.notifications_teams);
		setupTeamList();
		setupSlidingMenu();
	}

	/**
	 * The flip is applied locally before the request is sent, so the row shows the new state at
	 * once; any value other than 0 becomes 0.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Team team = teams.get(position);
		if(team.notificationActive == 0)
			team.notificationActive = 1;
		else
			team.notificationActive = 0;
		
		// Needed because the adapter shares the teams list and the change was made directly on a
		// Team inside it.
		teamsAdapter.notifyDataSetChanged();
		
		sendTeamStatus(team);
		Log.d("NotificationsTeams", team.teamName + " is now checked? " + team.notificationActive + " with ID: " + team.teamId); 
	}	
}
