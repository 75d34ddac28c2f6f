package com.galmebex.android.app;

import android.view.View;

class BackStackListener implements android.support.v4.app.FragmentManager.OnBackStackChangedListener {

    final LoginActivity activity;

    private final android.support.v4.app.FragmentManager manager;

    BackStackListener(LoginActivity activity, android.support.v4.app.FragmentManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void onBackStackChanged() {
        // Only a zero result from getBackStackEntryCount() shows the main UI container again.
        // Nothing here hides it.
        if (manager.getBackStackEntryCount() == 0)
            activity.mainUiContainer.setVisibility(View.VISIBLE);
    }

}
