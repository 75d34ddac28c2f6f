/*
 * Fills a match from one JSON object, passing every field through sanitize. A missing key and a
 * JSON null both end up as "", because optString gives "" or "null" and sanitize maps "null" to
 * "". Scores, ids and the minute all stay text; nothing here is parsed as a number. A null object
 * leaves every field null.
 */
package com.galmebex.android.model;

import org.json.JSONObject;

public class Match extends BaseModel {
	public String albumIdPhotos;
	public String albumIdVideos;
	public String competitionName;
	public String matchDate;
	public String matchDay;
	public String resultAway;
	public String resultFinalAway;
	public String resultFinalHome;
	public String resultHome;
	public String resultPenaltiesAway;
	public String resultPenaltiesHome;
	public String shieldAway;
	public String shieldHome;
	public String teamAliasAway;
	public String teamAliasHome;
	public String teamAway;
	public String teamAwayId;
	public String teamHome;
	public String teamHomeId;
	public String minute;
	/**
	 * The constructor never sets competition or status, so they start null.
	 */
	public Competition competition;
	public MatchStatus status;

	public Match(JSONObject json) {
		super();
		
		if(isValid(json)) {
			// The inherited id comes from match_id.
			id                    = sanitize(json.optString("match_id"));
			matchDate             = sanitize(json.optString("match_date"));
			matchDay              = sanitize(json.optString("match_day"));
			resultAway            = sanitize(json.optString("result_away"));
			resultFinalAway       = sanitize(json.optString("result_final_away"));
			resultFinalHome       = sanitize(json.optString("result_final_home"));
			resultHome            = sanitize(json.optString("result_home"));
			// The JSON keys spell this "penaltis", so both penalty lookups depend on that exact
			// spelling.
			resultPenaltiesAway   = sanitize(json.optString("result_penaltis_away"));
			resultPenaltiesHome   = sanitize(json.optString("result_penaltis_home"));
			shieldAway            = sanitize(json.optString("shield_away"));
			shieldHome            = sanitize(json.optString("shield_home"));
			teamAliasAway         = sanitize(json.optString("team_alias_away"));
			teamAliasHome         = sanitize(json.optString("team_alias_home"));
			teamAway              = sanitize(json.optString("team_away"));
			teamHome              = sanitize(json.optString("team_home"));
			albumIdPhotos         = sanitize(json.optString("album_id_photos"));
			albumIdVideos         = sanitize(json.optString("album_id_videos"));
			competitionName       = sanitize(json.optString("competition"));
			teamAwayId            = sanitize(json.optString("team_away_id"));
			teamHomeId            = sanitize(json.optString("team_home_id"));
			// The key is "minut", not "minute".
			minute                = sanitize(json.optString("minut"));
		}
	}
}
