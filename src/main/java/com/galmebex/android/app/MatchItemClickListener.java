/*
 * Opens the match behind a tapped list row, reading its match_id from the fragment's adapter item
 * at that position.
 */
package com.galmebex.android.app;

import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

class MatchItemClickListener implements AdapterView.OnItemClickListener {
	
	final ResultsMatchesFragment fragment;
	
	MatchItemClickListener(ResultsMatchesFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		JSONObject match = (JSONObject)fragment.matchesAdapter.getItem(position);
		
		if (match != null) {
			String matchId = match.optString("match_id");
			// A JSON null id comes back from optString as the text "null", so such rows open
			// nothing.
			if (!matchId.equals("null")) {
				fragment.openMatch(matchId, true);
			}
		}
	}
}
