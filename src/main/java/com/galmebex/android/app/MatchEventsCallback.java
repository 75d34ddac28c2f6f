/*
 * Turns an events API reply into the rows of the events list. It ends the loading state, hides the
 * progress bar and shows the list's empty view. When the reply has data, it builds a new array of
 * an optional header row, the event objects and a closing row, then hands the array to the adapter
 * and records the load time.
 */
package com.galmebex.android.app;

import android.view.View;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.ApiTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MatchEventsCallback implements ApiCallback {

    final MatchEventsFragment fragment;
    
    MatchEventsCallback(MatchEventsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onApiResult(ApiTask task, JSONObject container) {
        fragment.loading = false;
        if (fragment.progressBar != null)
            fragment.progressBar.setVisibility(View.GONE);
        if (fragment.listView != null)
            fragment.listView.getEmptyView().setVisibility(View.VISIBLE);

        JSONObject data = ApiResults.getData(fragment.getActivity(), container);
        if (data != null) {
            JSONArray collection = data.optJSONArray("collection");
            int size = collection != null ? collection.length() : 0;
            JSONArray newData;
            // With allowEmpty false, an empty or missing collection gives null instead of just the
            // marker rows; for example, size 0 and allowEmpty false passes null to setData.
            if (! fragment.allowEmpty && size <= 0)
                newData = null;
            else {
                newData = new JSONArray();
                // The header row carries event_action_id -2 and always comes first; the closing
                // row with -1 always comes last.
                if (fragment.showHeader) {
                    JSONObject headerRow = new JSONObject();
                    try {
                        headerRow.put("event_action_id", -2);
                    } catch (JSONException e) {
                        // Should never happen
                    }
                    newData.put(headerRow);
                }
                if (collection != null) {
                    for (int i=0; i<size; i++) {
                        JSONObject event = collection.optJSONObject(i);
                        // Entries that are not JSON objects are skipped, so the array can hold
                        // fewer events than size.
                        if (event != null)
                            newData.put(event);
                    }
                }
                JSONObject lastRow = new JSONObject();
                try {
                    lastRow.put("event_action_id", -1);
                } catch (JSONException e) {
                    // Should never happen
                }
                newData.put(lastRow);
            }
            fragment.eventsAdapter.setData(newData);
            // Only a reply with data updates the timestamp, so a failed reply keeps the previous
            // load time.
            fragment.lastLoadTime = System.currentTimeMillis();
        }
    }
}
