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
		JSONObject obj = (JSONObject)fragment.matchesAdapter.getItem(position);
		
		if (obj != null) {
			String match_id = obj.optString("match_id");
			// A JSON null match_id arrives as the string "null" and opens nothing.
			if (!match_id.equals("null")) {
				fragment.openMatch(match_id, true);
			}
		}
	}
}
