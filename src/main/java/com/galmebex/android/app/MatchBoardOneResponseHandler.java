/*
 * Handles the first match board response. A parsed match becomes firstMatch, is drawn into board
 * 1, and starts the loads of its events, its lineup and the second match; its button is then
 * enabled. The second match is requested only from here, which gives MatchBoardTwoResponseHandler
 * the firstMatch it compares against.
 */
package com.galmebex.android.app;

import android.view.View;

import com.galmebex.android.ResourceIds;
import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.ApiTask;

import org.json.JSONObject;

class MatchBoardOneResponseHandler implements ApiCallback {
    final HomeActivity activity;

    MatchBoardOneResponseHandler(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onApiResult(ApiTask task, JSONObject result) {
        // Set only while the activity is still open, so a finishing activity gets no change beyond
        // the hidden progress bar.
        boolean updateUIWithError = false;
        this.activity.progressBar.setVisibility(View.GONE);
        if (!this.activity.isFinishing()) {
            if (result != null) {
                this.activity.firstMatch = ApiResults.parseMatch(this.activity, result);
                if (this.activity.firstMatch != null) {
                    HomeActivity.showMatch(this.activity, this.activity.firstMatch, ResourceIds.match_board_status_1);
                    this.activity.loadFirstMatchEvents();
                    this.activity.loadFirstMatchLineup();
                    this.activity.loadSecondMatch();
                    this.activity.enableFirstMatchButton();
                } else {
                    updateUIWithError = true;
                }
            } else {
                updateUIWithError = true;
            }
        }
        // A missing result or unparsable match hides both board statuses and counts this load as
        // done for hideLoadingIfDone; in that case the second match is never requested.
        if (updateUIWithError) {
            this.activity.findViewById(ResourceIds.match_board_status_1).setVisibility(View.GONE);
            this.activity.findViewById(ResourceIds.match_board_status_2).setVisibility(View.GONE);
            this.activity.loadedCount++;
            this.activity.hideLoadingIfDone();
        }
    }
}
