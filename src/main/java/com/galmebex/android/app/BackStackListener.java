package com.galmebex.android.app;

import android.view.View;

class BackStackListener implements android.support.v4.app.o {

    final LoginActivity activity;

    private final android.support.v4.app.n manager;

    BackStackListener(LoginActivity activity, android.support.v4.app.n manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void a() {
        // Only a zero result from d() shows the main UI container again. Nothing here hides it.
        if (manager.d() == 0)
            activity.mainUiContainer.setVisibility(View.VISIBLE);
    }

}
