/*
 * Click handler that opens the home activity's shout dialog through showShoutDialog; the clicked
 * view is ignored.
 */
package com.galmebex.android.app;

import android.view.View;

class HomeButtonClickListener implements View.OnClickListener {
    final HomeActivity activity;

    HomeButtonClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showShoutDialog();
    }
}
