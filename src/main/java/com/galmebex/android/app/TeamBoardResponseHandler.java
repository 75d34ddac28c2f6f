package com.galmebex.android.app;

import android.view.View;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.ApiTask;
import com.galmebex.android.model.Match;

import org.json.JSONObject;

/**
 * Parses the result into match.competition and redraws board viewId with it. Skipped when
 * finishing, on a null result or a null parse. The progress bar is hidden in every case.
 */
class TeamBoardResponseHandler implements ApiCallback {
    final HomeActivity activity;
    private int boardViewId;
    private Match match;

    public TeamBoardResponseHandler(HomeActivity homeActivity, Match match, int viewId) {
        this.activity = homeActivity;
        this.match = match;
        this.boardViewId = viewId;
    }

    @Override
    public void onApiResult(ApiTask task, JSONObject result) {
        this.activity.progressBar.setVisibility(View.GONE);
        if (!this.activity.isFinishing() && result != null) {
            this.match.competition = ApiResults.parseCompetition(this.activity, result);
            if (this.match.competition != null) {
                HomeActivity.showMatch(this.activity, this.match, this.boardViewId);
            }
        }
    }
}
