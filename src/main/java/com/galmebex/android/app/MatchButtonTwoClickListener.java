/*
 * Counterpart of the first match button: it opens secondMatch, or firstMatch while matchesSwapped
 * is true, so the two buttons always open different fields.
 */
package com.galmebex.android.app;

import android.util.Log;
import android.view.View;

class MatchButtonTwoClickListener implements View.OnClickListener {
    final HomeActivity activity;

    MatchButtonTwoClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onClick(View view) {
        Log.d(this.activity.logTag, "Button Match 2");
        if (!this.activity.matchesSwapped) {
            HomeActivity.openMatch(this.activity, this.activity.secondMatch);
        } else {
            HomeActivity.openMatch(this.activity, this.activity.firstMatch);
        }
    }
}
