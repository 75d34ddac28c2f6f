/*
 * Runs the periodic refresh of the match screen. The constructor posts the first message. Each
 * message handled while running is false posts the next one 15 seconds later and reloads any part
 * whose last load is too old: the board and comments after 60 seconds, events after 2 minutes,
 * photos after 5 minutes and info after 10 minutes.
 */
package com.galmebex.android.app;

import android.os.Handler;
import android.os.Message;

class MatchRefreshHandler extends Handler {
    
    final MatchActivity activity;
    public boolean running;

    public MatchRefreshHandler(MatchActivity activity) {
        this.activity = activity;

        running = false;
        sendEmptyMessage(0);
    }

    @Override
    public void handleMessage(Message msg) {
        // Setting running to true ends the loop, because no further message is posted; setting it
        // back to false does not restart it without a new message.
        if (running == false) {
            sendEmptyMessageDelayed(0, 15000);
            long now = System.currentTimeMillis();
            if (activity.lastBoardUpdate < now - 60000)
                activity.loadMatch(false);
            if (activity.commentsFragment != null && activity.commentsFragment.getLastLoadTime() < now - 60000)
                activity.commentsFragment.setMatchIdAndLoad(activity.matchId);
            if (activity.extraInfoFragment != null && 
                    activity.extraInfoFragment.getLastLoadTime() < now - 600000)
                activity.extraInfoFragment.loadInfo(activity.matchId, activity.homeTeam, activity.awayTeam);
            if (activity.eventsFragment != null && 
                    activity.eventsFragment.getLastLoadTime() < now - 120000)
                activity.eventsFragment.loadEvents(activity.matchId);
            if (activity.photosFragment != null && 
                    activity.photosFragment.getLastLoadTime() < now - 300000)
                activity.photosFragment.loadAlbum(activity.albumIdPhotos);
        }
    }

}
