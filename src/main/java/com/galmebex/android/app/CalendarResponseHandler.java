package com.galmebex.android.app;

import android.view.View;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.ApiTask;

import org.json.JSONObject;

/**
 * Fills the calendar fragment with match days. The progress bar is hidden and the empty view
 * shown before parsing, so a failed result still shows it.
 */
class CalendarResponseHandler implements ApiCallback {
    final CalendarFragment fragment;

    CalendarResponseHandler(CalendarFragment calendarFragment) {
        this.fragment = calendarFragment;
    }

    @Override
    public void onApiResult(ApiTask task, JSONObject result) {
        this.fragment.loading = false;
        if (this.fragment.progressBar != null) {
            this.fragment.progressBar.setVisibility(View.GONE);
        }
        if (this.fragment.listView != null) {
            this.fragment.listView.getEmptyView().setVisibility(View.VISIBLE);
        }
        this.fragment.matchDays = ApiResults.getDataArray(this.fragment.getActivity(), result);
        // With no data the match list is emptied instead of picking the current day.
        if (this.fragment.matchDays != null) {
            this.fragment.selectCurrentMatchDay();
        } else {
            this.fragment.matchDayAdapter.setData(null);
        }
    }
}
