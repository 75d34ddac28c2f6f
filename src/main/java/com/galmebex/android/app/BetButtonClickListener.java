/*
 * Click handler that logs the touch under the "HomeSectionedActivity" tag and then calls
 * openPorriela on the home activity.
 */
package com.galmebex.android.app;

import android.util.Log;
import android.view.View;

class BetButtonClickListener implements View.OnClickListener {
    final HomeActivity activity;

    BetButtonClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onClick(View view) {
        Log.d("HomeSectionedActivity", "Button Bet Touched");
        this.activity.openPorriela();
    }
}
