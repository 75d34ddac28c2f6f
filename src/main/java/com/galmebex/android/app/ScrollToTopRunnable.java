/*
 * Scrolls the home scroll view to its top. ScrollView clamps the negative offset to the first
 * valid position, so -100 lands at zero.
 */
package com.galmebex.android.app;

import android.widget.ScrollView;

import com.galmebex.android.ResourceIds;

class ScrollToTopRunnable implements Runnable {
    final HomeActivity activity;

    ScrollToTopRunnable(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void run() {
        ((ScrollView) this.activity.findViewById(ResourceIds.scrollView)).scrollTo(0, -100);
    }
}
