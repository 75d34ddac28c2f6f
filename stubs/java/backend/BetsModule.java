// Stand-in for the app's backend server: module "bets".
package backend;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Module "bets": getCurrent (the open bet with the user's own), setMyBet (per user and bet),
 * getClassification (ranking, paged) and getMyRecord. A bet ("bets" in the data file) is on one
 * match; it is open until kick-off. Users' bets are "home-away" texts in each user's "bets", by
 * bet_id. Points of a finished match: 3 exact score, 1 right outcome, 0 otherwise.
 */
final class BetsModule implements Module {

	@Override
	public Object handle(String method, Request req) throws ApiException, JSONException {
		Store store = req.store;
		switch (method) {
		case "getCurrent": {
			JSONObject open = null;
			for (JSONObject bet : store.list("bets")) {
				JSONObject match = Matches.get(store, bet.optString("match_id"));
				if (match.optInt("status") == Matches.NOT_STARTED && (open == null
						|| match.optString("date").compareTo(Matches.get(store, open.optString("match_id")).optString("date")) < 0))
					open = bet;
			}
			if (open == null)
				throw new ApiException(404, "No open bet");
			return toJson(store, open, req.user());
		}
		case "setMyBet": {
			JSONObject user = req.needUser();
			JSONObject bet = store.get("bets", "bet_id", req.need("bet_id"), "Bet");
			int home = req.needInt("my_bet_home", 0);
			int away = req.needInt("my_bet_away", 0);
			if (Matches.get(store, bet.optString("match_id")).optInt("status") != Matches.NOT_STARTED)
				throw new ApiException(403, "Bets on this match are closed");
			user.getJSONObject("bets").put(bet.optString("bet_id"), home + "-" + away);
			return toJson(store, bet, user);
		}
		case "getClassification": {
			int pag = req.page();
			List<JSONObject> ranking = ranking(store);
			JSONObject answer = Store.page(ranking, pag);
			JSONObject user = req.user();
			if (pag == 1 && user != null) {
				// The user's own entry heads the first page (the screen highlights the first row);
				// a user without bets yet has 0 points, after everyone who has more.
				JSONObject own = row(user, 0);
				int position = 1;
				for (JSONObject entry : ranking)
					if (entry.optString("user_id").equals(user.optString("user_id")))
						own = entry;
					else if (entry.optInt("points") > 0)
						position++;
				if (!own.has("position"))
					own.put("position", position);
				JSONArray rows = new JSONArray().put(own);
				JSONArray collection = answer.getJSONArray("collection");
				for (int i = 0; i < collection.length(); i++)
					rows.put(collection.get(i));
				answer.put("collection", rows);
			}
			return answer;
		}
		case "getMyRecord": {
			JSONObject user = req.needUser();
			List<JSONObject> out = new ArrayList<>();
			for (JSONObject bet : store.list("bets"))
				if (user.getJSONObject("bets").has(bet.optString("bet_id")))
					out.add(toJson(store, bet, user));
			out.sort((a, b) -> b.optString("match_date").compareTo(a.optString("match_date")));
			return Store.all(out);
		}
		default:
			throw new ApiException(404, "Unknown method: bets/" + method);
		}
	}

	/** Points of a bet "h-a" on a score: 3 exact, 1 right outcome, 0 otherwise. */
	static int points(int[] score, String bet) {
		String[] parts = bet.split("-");
		int home = Integer.parseInt(parts[0]);
		int away = Integer.parseInt(parts[1]);
		if (home == score[0] && away == score[1])
			return 3;
		return Integer.signum(home - away) == Integer.signum(score[0] - score[1]) ? 1 : 0;
	}

	/**
	 * Every user with a bet, by points from finished matches (then by name); equal points share a
	 * position.
	 */
	static List<JSONObject> ranking(Store store) throws ApiException, JSONException {
		List<JSONObject> rows = new ArrayList<>();
		for (JSONObject user : store.list("users")) {
			JSONObject bets = user.getJSONObject("bets");
			if (bets.length() == 0)
				continue;
			int total = 0;
			for (JSONObject bet : store.list("bets")) {
				JSONObject match = Matches.get(store, bet.optString("match_id"));
				if (match.optInt("status") == Matches.FINISHED && bets.has(bet.optString("bet_id")))
					total += points(Matches.score(match), bets.getString(bet.optString("bet_id")));
			}
			rows.add(row(user, total));
		}
		rows.sort((a, b) -> {
			int c = Integer.compare(b.optInt("points"), a.optInt("points"));
			return c != 0 ? c : a.optString("user_name").compareToIgnoreCase(b.optString("user_name"));
		});
		for (int i = 0; i < rows.size(); i++)
			rows.get(i).put("position", i > 0 && rows.get(i).optInt("points") == rows.get(i - 1).optInt("points")
					? rows.get(i - 1).optInt("position") : i + 1);
		return rows;
	}

	/** A user's ranking row, without its position. */
	static JSONObject row(JSONObject user, int total) throws JSONException {
		return Store.json("user_id", user.optString("user_id"), "user_name", user.optString("username"),
				"user_path_photo", user.optString("photo"), "user_status", "true", "points", total);
	}

	/** A bet as the app reads it, with the user's own bet and points (null when none). */
	static JSONObject toJson(Store store, JSONObject bet, JSONObject user) throws ApiException, JSONException {
		JSONObject match = Matches.get(store, bet.optString("match_id"));
		JSONObject m = Matches.toJson(store, match);
		String mine = user == null ? null : user.getJSONObject("bets").optString(bet.optString("bet_id"), null);
		String myHome = mine == null ? null : mine.split("-")[0];
		String myAway = mine == null ? null : mine.split("-")[1];
		Object points = mine != null && match.optInt("status") == Matches.FINISHED
				? Integer.toString(points(Matches.score(match), mine)) : null;
		return Store.json("bet_id", bet.optString("bet_id"), "match_id", match.optString("match_id"),
				"competition", m.get("competition"), "match_date", m.get("match_date"),
				"team_name_home", m.get("team_home"), "team_name_away", m.get("team_away"),
				"shield_home", m.get("shield_home"), "shield_away", m.get("shield_away"),
				"result_home", m.get("result_home"), "result_away", m.get("result_away"),
				"match_status_id", m.get("match_status_id"),
				"my_bet_home", myHome, "my_bet_away", myAway, "points_win", points,
				"result", Store.json("result_status", mine == null ? 0 : 1,
						"result_data", Store.json("my_bet_home", myHome, "my_bet_away", myAway)));
	}
}
