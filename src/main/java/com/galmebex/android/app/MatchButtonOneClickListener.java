/*
 * Opens firstMatch, or secondMatch while matchesSwapped is true. MatchBoardTwoResponseHandler sets
 * that flag when it skipped a list entry equal to firstMatch.
 */
package com.galmebex.android.app;

import android.util.Log;
import android.view.View;

class MatchButtonOneClickListener implements View.OnClickListener {
    final HomeActivity activity;

    MatchButtonOneClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onClick(View view) {
        Log.d(this.activity.logTag, "Button Match 1");
        if (!this.activity.matchesSwapped) {
            HomeActivity.openMatch(this.activity, this.activity.firstMatch);
        } else {
            HomeActivity.openMatch(this.activity, this.activity.secondMatch);
        }
    }
}
