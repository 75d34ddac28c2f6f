// Stand-in for the app's backend server: matches, their clock, score and events.
package backend;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Match helpers shared by the match and bets modules. A match's "status" is 0 not started,
 * 1 live, 3 finished (the ids the match screen checks). A live match's "minute" goes up by one
 * on each step, and its events (each with "min", "type", "side", "player") show once their minute
 * is reached; its score is counted from the goals shown.
 */
final class Matches {

	static final int NOT_STARTED = 0;
	static final int LIVE = 1;
	static final int FINISHED = 3;

	private Matches() {
	}

	static JSONObject get(Store store, String matchId) throws ApiException {
		return store.get("matches", "match_id", matchId, "Match");
	}

	static String statusText(int status) {
		return status == LIVE ? "Live" : status == FINISHED ? "Finished" : "Not started";
	}

	/** One step of a live match's clock: a minute more, up to 90. */
	static void advance(JSONObject match) throws JSONException {
		if (match.optInt("status") == LIVE && match.optInt("minute") < 90)
			match.put("minute", match.optInt("minute") + 1);
	}

	/** The events shown now, oldest first: all of a finished match, those reached of a live one. */
	static List<JSONObject> events(JSONObject match) {
		List<JSONObject> shown = new ArrayList<>();
		int status = match.optInt("status");
		JSONArray events = match.optJSONArray("events");
		for (int i = 0; status != NOT_STARTED && events != null && i < events.length(); i++) {
			JSONObject e = events.optJSONObject(i);
			if (status == FINISHED || e.optInt("min") <= match.optInt("minute"))
				shown.add(e);
		}
		return shown;
	}

	/** {home, away} goals, or null before kick-off; a live match counts goals (1, 3; own goal 2). */
	static int[] score(JSONObject match) {
		int status = match.optInt("status");
		if (status == NOT_STARTED)
			return null;
		if (status == FINISHED)
			return new int[] { match.optJSONArray("result").optInt(0), match.optJSONArray("result").optInt(1) };
		int[] goals = new int[2];
		for (JSONObject e : events(match)) {
			boolean home = e.optString("side").equals("home");
			int type = e.optInt("type");
			if (type == 1 || type == 3)
				goals[home ? 0 : 1]++;
			else if (type == 2)
				goals[home ? 1 : 0]++;
		}
		return goals;
	}

	/** The club's match now: the live one, else the next one, else the last one played. */
	static JSONObject current(Store store) {
		List<JSONObject> club = clubMatches(store);
		for (JSONObject m : club)
			if (m.optInt("status") == LIVE)
				return m;
		for (JSONObject m : club)
			if (m.optInt("status") == NOT_STARTED)
				return m;
		return club.isEmpty() ? null : club.get(club.size() - 1);
	}

	/** The matches of the site's team, by date. */
	static List<JSONObject> clubMatches(Store store) {
		String team = store.site().optString("team_id");
		List<JSONObject> club = new ArrayList<>();
		for (JSONObject m : byDate(store.list("matches")))
			if (m.optString("home").equals(team) || m.optString("away").equals(team))
				club.add(m);
		return club;
	}

	static List<JSONObject> byDate(List<JSONObject> matches) {
		matches.sort((a, b) -> a.optString("date").compareTo(b.optString("date")));
		return matches;
	}

	static String competitionName(Store store, String competitionId) {
		JSONObject c = store.find("competitions", "competition_id", competitionId);
		return c == null ? null : c.optString("competition_name");
	}

	/** A match as the app reads it (getMatch, getDataMatch, getExtraInfoMatch and every match row). */
	static JSONObject toJson(Store store, JSONObject m) throws JSONException {
		JSONObject home = store.find("teams", "team_id", m.optString("home"));
		JSONObject away = store.find("teams", "team_id", m.optString("away"));
		int status = m.optInt("status");
		int[] score = score(m);
		JSONArray tvs = new JSONArray();
		JSONArray tvIds = m.optJSONArray("tvs");
		for (int i = 0; tvIds != null && i < tvIds.length(); i++) {
			JSONObject tv = store.find("tvs", "tv_id", tvIds.optString(i));
			tvs.put(Store.json("logo", tv.optString("logo")));
		}
		Object resultHome = score == null ? null : score[0];
		Object resultAway = score == null ? null : score[1];
		return Store.json("match_id", m.optString("match_id"),
				"competition", competitionName(store, m.optString("competition_id")),
				"match_day", Integer.toString(m.optInt("match_day")), "match_date", m.optString("date"),
				"stadium", home.optString("stadium"),
				"team_home_id", home.optString("team_id"), "team_away_id", away.optString("team_id"),
				"team_home", home.optString("name"), "team_away", away.optString("name"),
				"team_alias_home", home.optString("alias"), "team_alias_away", away.optString("alias"),
				"shield_home", home.optString("shield"), "shield_away", away.optString("shield"),
				"result_home", resultHome, "result_away", resultAway,
				"result_final_home", status == FINISHED ? resultHome : null,
				"result_final_away", status == FINISHED ? resultAway : null,
				"result_penaltis_home", null, "result_penaltis_away", null,
				"match_status_id", status, "match_status", statusText(status), "minut", m.optInt("minute"),
				"num_tvs", tvs.length(), "tvs", tvs,
				"album_id_photos", m.isNull("album_photos") ? null : m.optString("album_photos"),
				"album_id_videos", m.isNull("album_videos") ? null : m.optString("album_videos"));
	}
}
