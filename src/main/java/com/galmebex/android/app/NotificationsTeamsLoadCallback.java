/*
 * Fills the notifications screen with teams parsed from the API reply, adding them to the
 * activity's list and refreshing the adapter. The progress bar is hidden first, even when the
 * activity is finishing or parsing gives null.
 */
package com.galmebex.android.app;

import android.view.View;

import com.galmebex.android.api.ApiTask;
import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.model.Team;

import java.util.ArrayList;

import org.json.JSONObject;

class NotificationsTeamsLoadCallback implements ApiCallback {
	
	final NotificationsTeamsActivity activity;
	
	NotificationsTeamsLoadCallback(NotificationsTeamsActivity aActivity) {
		activity = aActivity;
	}
	
	@Override
	public void onApiResult(ApiTask task, JSONObject result) {
		
		activity.progressBar.setVisibility(View.GONE);
		
		if (activity.isFinishing()) {
			
		} else {
			
		    ArrayList<Team> loadedTeams = ApiResults.parseTeams(activity, result);
		    
		    if (loadedTeams != null) {
			
		      // Teams already in the list are kept, so a second reply adds its teams after them.
		      for (int i=0; i<loadedTeams.size(); i++) {
			    
		    	  activity.teams.add(loadedTeams.get(i));
		      }
		      
		      activity.teamsAdapter.notifyDataSetChanged();
		    }
		}
	}
}
