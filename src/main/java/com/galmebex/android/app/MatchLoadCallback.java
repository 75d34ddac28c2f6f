/*
 * Applies a match board reply to the match screen. It clears the updating flag and the progress
 * indicator. When the reply has data, it records the update time, refreshes teams, score and
 * shields on the board, and stores the album, status and minute on the activity. It then marks the
 * events live or finished and, if scheduled is set, reloads the comments, info and events pages.
 */
package com.galmebex.android.app;

import com.galmebex.android.ResourceIds;
import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.ApiTask;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

class MatchLoadCallback implements ApiCallback {

    final MatchActivity activity;
    /**
     * Starts false; only while it is true does a reply also reload the comments, info and events
     * pages.
     */
    boolean scheduled;
    
    MatchLoadCallback(MatchActivity activity) {
        this.activity = activity;
        scheduled = false;
    }

    @Override
    public void onApiResult(ApiTask task, JSONObject container) {
        if (activity.isFinishing())
            return;
        // Cleared before the data check, so a failed reply still ends the update.
        activity.updating = false;
        activity.setSupportProgressBarIndeterminateVisibility(Boolean.FALSE);
        JSONObject data = ApiResults.getData(activity, container);
        if (data == null)
            return;
        // Set only when the reply has data; the refresh handler reloads the board once this is
        // more than 60 seconds old, so after a failed reply a later 15-second tick tries again.
        activity.lastBoardUpdate = System.currentTimeMillis();
        MatchBoardFragment board = (MatchBoardFragment) activity.
                getSupportFragmentManager().findFragmentById(ResourceIds.board);
        activity.homeTeam = data.optString("team_home");
        if (activity.homeTeam.equals("null"))
            activity.homeTeam = null;
        board.setHomeTeam(activity.homeTeam);
        // A missing or null score becomes "0", so for example 1 and null show "1 - 0".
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
        URL shieldHome;
        try {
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

        activity.albumIdPhotos = data.optString("album_id_photos");
        // An album id loads the photos page only if the page exists and has never loaded, shown by
        // a last load time of 0; later album loads come from the refresh handler.
        if (activity.albumIdPhotos.equals("null"))
            activity.albumIdPhotos = null;
        else if (activity.photosFragment != null && 
                activity.photosFragment.getLastLoadTime() == 0)
            activity.photosFragment.loadAlbum(activity.albumIdPhotos);

        activity.matchStatusId = data.optInt("match_status_id");
        // The key is read as "minut"; a missing value gives 0, which leaves the live state
        // unchanged.
        activity.minute = data.optInt("minut", 0);
        if (activity.eventsFragment != null) {
            // Live and finished are only ever set to true here, never back to false; status id 3
            // sets both.
            if (activity.minute > 0)
                activity.eventsFragment.setLive(true);
            if (activity.matchStatusId == 3) {
                activity.eventsFragment.setLive(true);
                activity.eventsFragment.setFinished(true);
            }
        }
        
        if (scheduled) {
            if (activity.commentsFragment != null)
                activity.commentsFragment.setMatchIdAndLoad(activity.matchId);
            if (activity.extraInfoFragment != null)
                activity.extraInfoFragment.loadInfo(activity.matchId, activity.homeTeam, activity.awayTeam);
            if (activity.eventsFragment != null)
                activity.eventsFragment.loadEvents(activity.matchId);
        }
    }

}
