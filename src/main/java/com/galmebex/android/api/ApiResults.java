package com.galmebex.android.api;

import android.content.Context;

import com.galmebex.android.AppStrings;
import com.galmebex.android.model.Competition;
import com.galmebex.android.model.Match;
import com.galmebex.android.model.MatchBet;
import com.galmebex.android.model.MatchStatus;
import com.galmebex.android.model.News;
import com.galmebex.android.model.RankingEntry;
import com.galmebex.android.model.Team;
import com.galmebex.android.model.User;

import org.apache.http.HttpStatus;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the backend's answers: {"status":{"code":200,"message":"OK"},"data":...}, where lists are
 * {"records":N,"items_page":P,"collection":[...]}.
 */
public final class ApiResults {

	/**
	 * The status code, read from a number or a text; 0 when there is none.
	 */
	public static int getStatusCode(JSONObject result) {
		if (result == null) return 0;
		JSONObject status = result.optJSONObject("status");
		if (status == null) return 0;
		try {
			return Integer.parseInt(status.optString("code").trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static String getStatusMessage(Context context, int code) {
		int message;
		switch (code) {
			case HttpStatus.SC_BAD_REQUEST: message = AppStrings.api_status_code_400; break;
			case HttpStatus.SC_UNAUTHORIZED: message = AppStrings.api_status_code_401; break;
			case HttpStatus.SC_FORBIDDEN: message = AppStrings.api_status_code_403; break;
			case HttpStatus.SC_NOT_FOUND: message = AppStrings.api_status_code_404; break;
			case HttpStatus.SC_CONFLICT: message = AppStrings.api_status_code_409; break;
			default: message = AppStrings.api_status_code_internal;
		}
		return context.getString(message);
	}

	/**
	 * The data object of a successful answer, else null.
	 */
	public static JSONObject getData(Context context, JSONObject result) {
		if (getStatusCode(result) != HttpStatus.SC_OK) return null;
		return result.optJSONObject("data");
	}

	/**
	 * The list of a successful answer: data.collection.
	 */
	public static JSONArray getDataArray(Context context, JSONObject result) {
		JSONObject data = getData(context, result);
		return data == null ? null : data.optJSONArray("collection");
	}

	/**
	 * The page size of a list answer, 0 when unknown.
	 */
	public static int getItemsPage(Context context, JSONObject result) {
		JSONObject data = getData(context, result);
		return data == null ? 0 : data.optInt("items_page");
	}

	public static MatchStatus parseMatchStatus(Context context, JSONObject result) {
		JSONObject data = getData(context, result);
		return data == null ? null : new MatchStatus(data);
	}

	public static Match parseMatch(Context context, JSONObject result) {
		JSONObject data = getData(context, result);
		return data == null ? null : new Match(data);
	}

	public static Competition parseCompetition(Context context, JSONObject result) {
		JSONObject data = getData(context, result);
		return data == null ? null : new Competition(data);
	}

	public static MatchBet parseMatchBet(Context context, JSONObject result) {
		JSONObject data = getData(context, result);
		return data == null ? null : new MatchBet(data);
	}

	public static User parseUser(Context context, JSONObject result) {
		return new User(getData(context, result));
	}

	public static ArrayList<Match> parseMatchList(Context context, JSONObject result) {
		JSONArray array = getDataArray(context, result);
		if (array == null || array.length() == 0) return null;
		ArrayList<Match> list = new ArrayList<Match>();
		for (int i = 0; i < array.length(); i++) list.add(new Match(array.optJSONObject(i)));
		return list;
	}

	public static ArrayList<News> parseNewsList(Context context, JSONObject result) {
		JSONArray array = getDataArray(context, result);
		if (array == null) return null;
		ArrayList<News> list = new ArrayList<News>();
		for (int i = 0; i < array.length(); i++) list.add(new News(array.optJSONObject(i)));
		return list;
	}

	public static ArrayList<Team> parseTeams(Context context, JSONObject result) {
		JSONArray array = getDataArray(context, result);
		if (array == null) return null;
		ArrayList<Team> list = new ArrayList<Team>();
		for (int i = 0; i < array.length(); i++) list.add(new Team(array.optJSONObject(i)));
		return list;
	}

	public static ArrayList<MatchBet> parseMatchBets(Context context, JSONObject result) {
		JSONArray array = getDataArray(context, result);
		if (array == null) return null;
		ArrayList<MatchBet> list = new ArrayList<MatchBet>();
		for (int i = 0; i < array.length(); i++) list.add(new MatchBet(array.optJSONObject(i)));
		return list;
	}

	public static ArrayList<RankingEntry> parseRankings(Context context, JSONObject result) {
		JSONArray array = getDataArray(context, result);
		if (array == null) return null;
		ArrayList<RankingEntry> list = new ArrayList<RankingEntry>();
		for (int i = 0; i < array.length(); i++) list.add(new RankingEntry(array.optJSONObject(i)));
		return list;
	}
}
