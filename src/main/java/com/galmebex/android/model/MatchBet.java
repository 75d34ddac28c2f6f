/*
 * Fills a bet on a match from JSON. The bet's own id comes from bet_id, while matchId keeps the
 * match's id separately. The nested "result" object becomes a BetResult, which has its own copy of
 * the two bet values. All other fields are sanitized text.
 */
package com.galmebex.android.model;

import org.json.JSONObject;

public class MatchBet extends BaseModel {
	public String competition;
	public String matchDate;
	public String matchId;
	public String shieldAway;
	public String shieldHome;
	public String teamNameAway;
	public String teamNameHome;
	public BetResult result;
	public String resultHome;
	public String resultAway;
	public String myBetHome;
	public String myBetAway;
	public String pointsWin;
	
	public MatchBet(JSONObject json) {
		super();
		if(isValid(json)) {
			id           = sanitize(json.optString("bet_id"));
			competition  = sanitize(json.optString("competition"));
			matchDate    = sanitize(json.optString("match_date"));
			matchId      = sanitize(json.optString("match_id"));
			shieldAway   = sanitize(json.optString("shield_away"));
			shieldHome   = sanitize(json.optString("shield_home"));
			teamNameAway = sanitize(json.optString("team_name_away"));
			teamNameHome = sanitize(json.optString("team_name_home"));
			// If "result" is absent, optJSONObject gives null, so the BetResult is still created
			// with resultStatus false and resultData null.
			result       = new BetResult(json.optJSONObject("result"));
			resultHome   = sanitize(json.optString("result_home"));
			resultAway   = sanitize(json.optString("result_away"));
			myBetHome    = sanitize(json.optString("my_bet_home"));
			myBetAway    = sanitize(json.optString("my_bet_away"));
			pointsWin    = sanitize(json.optString("points_win"));
		}
	}
}
