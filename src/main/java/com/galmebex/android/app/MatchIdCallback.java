/*
 * Works out which match to show from an API reply. When the reply holds a match id, it stores the
 * teams and status on the activity and fills the board with teams, score and shields. It then
 * starts a match load and asks each existing page fragment to load its data for that id. A "null"
 * id shows a no-match toast instead.
 */
package com.galmebex.android.app;

import android.widget.Toast;

import com.galmebex.android.AppStrings;
import com.galmebex.android.ResourceIds;
import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.ApiTask;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

class MatchIdCallback implements ApiCallback {

    final MatchActivity activity;
    
    MatchIdCallback(MatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onApiResult(ApiTask task, JSONObject container) {
        if (activity.isFinishing())
            return;
        // The progress indicator is hidden before the data check, so it stops even when the reply
        // has no data.
        activity.setSupportProgressBarIndeterminateVisibility(Boolean.FALSE);
        JSONObject data = ApiResults.getData(activity, container);
        if (data == null)
            return;
        // A null id means no match: matchId is set back to null, so nothing loads, and nothing
        // else is updated.
        activity.matchId = data.optString("match_id");
        if (activity.matchId.equals("null")) {
            activity.matchId = null;
            Toast.makeText(activity, AppStrings.no_match, Toast.LENGTH_LONG).show();
        } else {
            MatchBoardFragment board = (MatchBoardFragment) activity.
                    getSupportFragmentManager().findFragmentById(ResourceIds.board);
            // optString gives "null" for a JSON null, and that text is stored as a real null, as
            // with the id.
            activity.homeTeam = data.optString("team_home");
            if (activity.homeTeam.equals("null"))
                activity.homeTeam = null;
            board.setHomeTeam(activity.homeTeam);
            // A missing or null score becomes "0"; for example, result_home 2 and a null away
            // score show "2 - 0".
            String resultHome = data.optString("result_home", "0");
            if (resultHome.equals("null"))
                resultHome = "0";
            String resultAway = data.optString("result_away", "0");
            if (resultAway.equals("null"))
                resultAway = "0";
            board.setScore(resultHome + " - " + resultAway);
            activity.awayTeam = data.optString("team_away");
            if (activity.awayTeam.equals("null"))
                activity.awayTeam = null;
            board.setAwayTeam(activity.awayTeam);
            activity.matchStatusId = data.optInt("match_status_id");
            URL shieldHome;
            try {
                // A missing key gives an empty string, which new URL rejects, so the board gets
                // null for that shield.
                shieldHome = new URL(data.optString("shield_home"));
            } catch (MalformedURLException e) {
                shieldHome = null;
            }
            board.setHomeShield(shieldHome);
            URL shieldAway;
            try {
                shieldAway = new URL(data.optString("shield_away"));
            } catch (MalformedURLException e) {
                shieldAway = null;
            }
            board.setAwayShield(shieldAway);
            activity.loadMatch(false);
            
            // Only pages whose fragments already exist are told here; pages created later read
            // matchId from the activity when the pager adapter builds them.
            if (activity.commentsFragment != null)
                activity.commentsFragment.setMatchIdAndLoad(activity.matchId);
            if (activity.extraInfoFragment != null)
                activity.extraInfoFragment.loadInfo(activity.matchId, activity.homeTeam, activity.awayTeam);
            if (activity.eventsFragment != null)
                activity.eventsFragment.loadEvents(activity.matchId);
        }
    }

}
