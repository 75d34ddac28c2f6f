/*
 * Handles the second match board response. It takes the first listed match that differs from
 * firstMatch, stores it as secondMatch, and redraws both boards. If a distinct match remains, its
 * events and lineup are loaded and its button is enabled. Otherwise showMatch is still called with
 * a null secondMatch and the method returns.
 */
package com.galmebex.android.app;

import android.view.View;

import com.galmebex.android.ResourceIds;
import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.ApiTask;
import com.galmebex.android.model.Match;

import java.util.ArrayList;

import org.json.JSONObject;

class MatchBoardTwoResponseHandler implements ApiCallback {
    final HomeActivity activity;

    MatchBoardTwoResponseHandler(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onApiResult(ApiTask task, JSONObject result) {
        this.activity.progressBar.setVisibility(View.GONE);
        // A finishing activity gets nothing beyond the hidden progress bar.
        if (!this.activity.isFinishing()) {
            if (result != null) {
                ArrayList<Match> fans = ApiResults.parseMatchList(this.activity, result);
                if (fans != null) {
                    // Example: with firstMatch A, the list [A, B] gives secondMatch B and
                    // matchesSwapped true; [A] alone gives null and false; [B, A] keeps B and
                    // leaves matchesSwapped as it was.
                    this.activity.secondMatch = fans.get(0);
                    // Reads firstMatch.id, so it must run after MatchBoardOneResponseHandler has
                    // set firstMatch. If entry 0 is firstMatch, entry 1 is taken and, when there
                    // is one, matchesSwapped is set.
                    if (this.activity.secondMatch.id.equalsIgnoreCase(this.activity.firstMatch.id)) {
                        this.activity.secondMatch = fans.size() < 2 ? null : fans.get(1);
                        if (this.activity.secondMatch != null && this.activity.secondMatch.id.equalsIgnoreCase(this.activity.firstMatch.id)) {
                            this.activity.secondMatch = null;
                        }
                        this.activity.matchesSwapped = this.activity.secondMatch != null;
                    }
                    // Board 1 is redrawn as well, after board 2.
                    HomeActivity.showMatch(this.activity, this.activity.secondMatch, ResourceIds.match_board_status_2);
                    HomeActivity.showMatch(this.activity, this.activity.firstMatch, ResourceIds.match_board_status_1);
                    if (this.activity.secondMatch != null) {
                        this.activity.loadSecondMatchEvents();
                        this.activity.loadSecondMatchLineup();
                        this.activity.enableSecondMatchButton();
                        return;
                    }
                    // With no distinct second match this load is not added to loadedCount, and the
                    // status view of board 2 is not hidden.
                    return;
                }
            }
            // A null result or list hides both boards and counts as one completed load.
            this.activity.findViewById(ResourceIds.match_board_status_1).setVisibility(View.GONE);
            this.activity.findViewById(ResourceIds.match_board_status_2).setVisibility(View.GONE);
            this.activity.loadedCount++;
            this.activity.hideLoadingIfDone();
        }
    }
}
