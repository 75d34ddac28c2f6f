/*
 * Builds a competition from JSON: its texts, num_tvs as an int, and one TvChannel for each element
 * of the tvs array.
 */
package com.galmebex.android.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Competition extends BaseModel {
	public String name;
	public String matchDate;
	public String stadium;
	public int numTvs;
	public ArrayList<TvChannel> tvChannels;
	
	public Competition(JSONObject json) {
		super();
		if(isValid(json)) {
			name = sanitize(json.optString("competition"));
			matchDate = sanitize(json.optString("match_date"));
			stadium = sanitize(json.optString("stadium"));
			// A missing num_tvs reaches parseInt as "", which throws NumberFormatException out of
			// the constructor.
			numTvs = Integer.parseInt(sanitize(json.optString("num_tvs")));
			JSONArray tvsArray = json.optJSONArray("tvs");
			// Without a tvs array, tvChannels stays null rather than empty.
			if(tvsArray != null) {
                tvChannels = new ArrayList<TvChannel>();
                for(int i=0; i<tvsArray.length(); i++) {
					JSONObject jObj = null;
					try {
						jObj = tvsArray.getJSONObject(i);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					TvChannel tv = new TvChannel(jObj);
					tvChannels.add(tv);
				}
			}
		}
	}
}
