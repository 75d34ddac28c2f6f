/*
 * Reads a bet result: result_status, where nonzero means true, and result_data as a nested
 * BetResultData. A null object leaves both unset.
 */
package com.galmebex.android.model;

import org.json.JSONObject;

public class BetResult extends BaseModel {
	public boolean resultStatus;
	public BetResultData resultData;
	
	public BetResult(JSONObject json) {
		super();
		if(isValid(json)) {
			resultStatus = toBoolean(json.optInt("result_status"));
			resultData   = new BetResultData(json.optJSONObject("result_data"));
		}
	}
}
