/*
 * Places the user's bet through the bets module's setMyBet call. It sends the bet id and the home
 * and away values as strings on top of the base token parameters, with a null site id.
 */
package com.galmebex.android.api.bets;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiRequest;

import java.util.Map;

public final class SetMyBet extends ApiRequest {
	String betId;
	String myBetHome;
	String myBetAway;

	public SetMyBet(ApiCallback apiCallback, String token, String betId, String myBetHome, String myBetAway) {
		super(apiCallback, token, null);

		// All three bet values are required and are passed on as given, with no numeric parsing,
		// so the home and away strings reach the server unchanged.
		if (betId == null || myBetHome == null || myBetAway == null) throw new IllegalArgumentException();

		this.betId = betId;
		this.myBetHome = myBetHome;
		this.myBetAway = myBetAway;
	}

	@Override
	public String getMethodName() {
		return "setMyBet";
	}

	@Override
	protected Map<String, String> getParams() {
		// The base map from ApiRequest is extended with the three bet entries and then returned.
		Map<String, String> parameters = super.getParams();
		parameters.put("bet_id", betId);
		parameters.put("my_bet_home", myBetHome);
		parameters.put("my_bet_away", myBetAway);
		return parameters;
	}

	@Override
	public String getModule() {
		return "bets";
	}
}
