/*
 * Posts one message from its constructor, so the shout text is loaded once from the session's
 * token and site id, unless running has been set to true first.
 */
package com.galmebex.android.app;

import android.os.Handler;
import android.os.Message;

class HomeRefreshHandler extends Handler {
    
    final HomeActivity activity;
    public boolean running;

    public HomeRefreshHandler(HomeActivity activity) {
        this.activity = activity;

        running = false;
        sendEmptyMessage(0);
    }

    @Override
    public void handleMessage(Message msg) {
        // No further message is posted here, so each message gives at most one load.
        if (running == false) {
            UserSession session = activity.getSession();
            String token = session.getToken();
            String siteId = session.getSiteId();
            if (token != null || siteId != null)
                HomeActivity.shoutManager.loadText(token, siteId);
        }
    }

}
