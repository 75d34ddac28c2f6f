/*
 * Reads both bet values as text, with a JSON null becoming "". A null object leaves both fields
 * null.
 */
package com.galmebex.android.model;

import org.json.JSONObject;

public class BetResultData extends BaseModel {
	public String myBetAway;
	public String myBetHome;
	
	public BetResultData(JSONObject json) {
		super();
		if(isValid(json)) {
			myBetAway = sanitize(json.optString("my_bet_away"));
			myBetHome = sanitize(json.optString("my_bet_home"));
		}
	}
}
