/*
 * Ad callback for the interstitial that only logs a finished load or the failure's localized
 * message under the "AdGage" tag; it changes nothing on the activity.
 */
package com.galmebex.android.app;

import android.util.Log;

import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASAdView;

class InterstitialAdListener implements SASAdView.AdResponseHandler {
    final HomeActivity activity;

    InterstitialAdListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void adLoadingCompleted(SASAdElement adElement) {
        Log.d("AdGage", "AdGage loading interstitial complete");
    }

    @Override
    public void adLoadingFailed(Exception exception) {
        Log.d("AdGage", "AdGage error loading interstitial: " + exception.getLocalizedMessage());
    }
}
