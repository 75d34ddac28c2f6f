// Stand-in for the app's backend server: module "match".
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Module "match": the current match, a match's data, status, events, lineup and extra info,
 * competitions, results, classification (computed from finished matches), calendar, the team
 * list with each device's notification flag, and comments (match_id). getDataMatch and getEvents
 * move a live match one minute on.
 */
final class MatchModule implements Module {

	@Override
	public Object handle(String method, Request req) throws ApiException, JSONException {
		Store store = req.store;
		switch (method) {
		case "getMatch": {
			JSONObject current = Matches.current(store);
			return current == null ? Store.json("match_id", null) : Matches.toJson(store, current);
		}
		case "getDataMatch": {
			JSONObject match = Matches.get(store, req.need("match_id"));
			Matches.advance(match);
			return Matches.toJson(store, match);
		}
		case "getStatusMatch": {
			JSONObject match = Matches.get(store, req.need("match_id"));
			int status = match.optInt("status");
			return Store.json("match_id", match.optString("match_id"), "match_status_id", status,
					"match_status", Matches.statusText(status), "minut", match.optInt("minute"));
		}
		case "getEvents": {
			JSONObject match = Matches.get(store, req.need("match_id"));
			Matches.advance(match);
			List<JSONObject> out = new ArrayList<>();
			for (JSONObject e : Matches.events(match))
				out.add(Store.json("event_action_id", e.optInt("type"), "event_min", Integer.toString(e.optInt("min")),
						"event_player_name", e.optString("player")));
			Collections.reverse(out);
			return Store.all(out);
		}
		case "getLineup": {
			JSONObject match = Matches.get(store, req.need("match_id"));
			return Store.json("match_id", match.optString("match_id"),
					"players_home", players(store, match.optString("home")),
					"players_away", players(store, match.optString("away")));
		}
		case "getExtraInfoMatch":
			return Matches.toJson(store, Matches.get(store, req.need("match_id")));
		case "getCompetitions": {
			List<JSONObject> out = new ArrayList<>();
			for (JSONObject c : store.list("competitions"))
				out.add(Store.json("competition_id", c.optString("competition_id"),
						"competition_name", c.optString("competition_name")));
			return Store.all(out);
		}
		case "getResultsMatches": {
			// The club's season, latest date first: the next match, the live one, then the results.
			List<JSONObject> out = new ArrayList<>();
			for (JSONObject m : Matches.clubMatches(store))
				out.add(0, Matches.toJson(store, m));
			return Store.all(out);
		}
		case "getClassification": {
			String competitionId = req.need("competition_id");
			store.get("competitions", "competition_id", competitionId, "Competition");
			return Store.all(classification(store, competitionId));
		}
		case "getCalendar":
			// The first competition's: the request names none.
			return Store.all(calendar(store, store.list("competitions").get(0).optString("competition_id")));
		case "getTeamList": {
			String countryId = req.need("country_id");
			JSONObject device = store.devices.get(req.need("device_token"));
			req.need("udid_token");
			List<JSONObject> out = new ArrayList<>();
			for (JSONObject team : store.list("teams"))
				if (team.optString("country_id").equals(countryId))
					out.add(Store.json("equipo_id", team.optString("team_id"), "equipo_nombre", team.optString("name"),
							"image_url", team.optString("shield"), "active_notificaction",
							device == null ? 0 : device.getJSONObject("teams").optInt(team.optString("team_id"))));
			return Store.all(out);
		}
		default:
			return Comments.handle(req, "match", "matches", "match_id", method);
		}
	}

	/** A team's squad as lineup rows: dorsal_player (1 up) and player_name. */
	private static JSONArray players(Store store, String teamId) throws JSONException {
		JSONArray squad = store.find("teams", "team_id", teamId).getJSONArray("squad");
		JSONArray rows = new JSONArray();
		for (int i = 0; i < squad.length(); i++)
			rows.put(Store.json("dorsal_player", Integer.toString(i + 1), "player_name", squad.getString(i)));
		return rows;
	}

	/**
	 * The table of a competition from its finished matches: 3 points a win, 1 a draw; ordered by
	 * points, goal difference, goals scored, then name. Every team with a match in it is listed.
	 */
	static List<JSONObject> classification(Store store, String competitionId) throws JSONException {
		Map<String, int[]> table = new LinkedHashMap<>(); // played, win, drawn, lost, scored, against
		for (JSONObject m : store.list("matches")) {
			if (!m.optString("competition_id").equals(competitionId))
				continue;
			int[] home = table.computeIfAbsent(m.optString("home"), k -> new int[6]);
			int[] away = table.computeIfAbsent(m.optString("away"), k -> new int[6]);
			if (m.optInt("status") != Matches.FINISHED)
				continue;
			int[] score = Matches.score(m);
			count(home, score[0], score[1]);
			count(away, score[1], score[0]);
		}
		List<JSONObject> rows = new ArrayList<>();
		for (Map.Entry<String, int[]> e : table.entrySet()) {
			int[] t = e.getValue();
			JSONObject team = store.find("teams", "team_id", e.getKey());
			rows.add(Store.json("team_name", team.optString("name"), "played", t[0], "win", t[1], "drawn", t[2],
					"lost", t[3], "goals_scored", t[4], "goals_against", t[5], "points", t[1] * 3 + t[2]));
		}
		rows.sort((a, b) -> {
			int c = Integer.compare(b.optInt("points"), a.optInt("points"));
			if (c == 0)
				c = Integer.compare(b.optInt("goals_scored") - b.optInt("goals_against"),
						a.optInt("goals_scored") - a.optInt("goals_against"));
			if (c == 0)
				c = Integer.compare(b.optInt("goals_scored"), a.optInt("goals_scored"));
			return c != 0 ? c : a.optString("team_name").compareTo(b.optString("team_name"));
		});
		for (int i = 0; i < rows.size(); i++)
			rows.get(i).put("position", i + 1);
		return rows;
	}

	private static void count(int[] t, int scored, int against) {
		t[0]++;
		t[scored > against ? 1 : scored == against ? 2 : 3]++;
		t[4] += scored;
		t[5] += against;
	}

	/**
	 * The match days of a competition: match_day_value, matches, and match_day_current, true for
	 * the day of the current match, else the first day not fully played, else the last day.
	 */
	static List<JSONObject> calendar(Store store, String competitionId) throws JSONException {
		TreeMap<Integer, JSONArray> days = new TreeMap<>();
		for (JSONObject m : Matches.byDate(store.list("matches")))
			if (m.optString("competition_id").equals(competitionId))
				days.computeIfAbsent(m.optInt("match_day"), k -> new JSONArray()).put(Matches.toJson(store, m));
		JSONObject current = Matches.current(store);
		Integer currentDay = null;
		if (current != null && current.optString("competition_id").equals(competitionId))
			currentDay = current.optInt("match_day");
		for (Map.Entry<Integer, JSONArray> e : days.entrySet())
			for (int i = 0; currentDay == null && i < e.getValue().length(); i++)
				if (e.getValue().getJSONObject(i).optInt("match_status_id") != Matches.FINISHED)
					currentDay = e.getKey();
		if (currentDay == null && !days.isEmpty())
			currentDay = days.lastKey();
		List<JSONObject> out = new ArrayList<>();
		for (Map.Entry<Integer, JSONArray> e : days.entrySet())
			out.add(Store.json("match_day_value", Integer.toString(e.getKey()), "match_day_current",
					e.getKey().equals(currentDay), "matches", e.getValue()));
		return out;
	}
}
