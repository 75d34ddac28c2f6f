/*
 * Fills the match info fragment from an API reply. Competition, stadium and date are stored on the
 * fragment and shown in their views when those views exist. The logo of the first TV entry is
 * loaded only when its address differs from the one already stored.
 */
package com.galmebex.android.app;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.ApiTask;

import org.json.JSONArray;
import org.json.JSONObject;

class MatchExtraInfoCallback implements ApiCallback {
    
    final MatchExtraInfoFragment fragment;
    
    MatchExtraInfoCallback(MatchExtraInfoFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onApiResult(ApiTask task, JSONObject container) {
        JSONObject data = ApiResults.getData(fragment.getActivity(), container);
        if (data == null)
            return;
        // optString gives the text "null" for a JSON null, so that text is turned back into a real
        // null before display.
        fragment.competition = data.optString("competition");
        if (fragment.competition.equals("null"))
            fragment.competition = null;
        // The value is stored on the fragment even when its view is absent.
        if (fragment.competitionView != null)
            fragment.competitionView.setText(fragment.competition);
        
        fragment.stadium = data.optString("stadium");
        if (fragment.stadium.equals("null"))
            fragment.stadium = null;
        if (fragment.stadiumView != null)
            fragment.stadiumView.setText(fragment.stadium);
        
        fragment.matchDate = data.optString("match_date");
        if (fragment.matchDate.equals("null"))
            fragment.matchDate = null;
        if (fragment.dateView != null)
            fragment.dateView.setText(fragment.matchDate);

        JSONArray tvs = data.optJSONArray("tvs");
        if (tvs != null) {
            JSONObject tv = tvs.optJSONObject(0);
            if (tv != null) {
                String tvLogo = tv.optString("logo");
                // Calling equals on the new string treats a stored null as different, so the first
                // logo seen always triggers loadTvLogo.
                if (! tvLogo.equals(fragment.tvLogo)) {
                    fragment.tvLogo = tvLogo;
                    fragment.loadTvLogo();
                }
            }
        }
    }

}
