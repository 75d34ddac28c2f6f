/*
 * Opens ShoutsMapActivity. It passes needsMenuBarIcon as the string "false" rather than a boolean,
 * so the receiver has to read it as a string extra.
 */
package com.galmebex.android.app;

import android.content.Intent;
import android.view.View;

class ShoutsMapClickListener implements View.OnClickListener {
    final HomeActivity activity;

    ShoutsMapClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onClick(View view) {
        Intent mapActivityIntent = new Intent(this.activity.getBaseContext(), ShoutsMapActivity.class);
        mapActivityIntent.putExtra("needsMenuBarIcon", "false");
        this.activity.startActivity(mapActivityIntent);
    }
}
