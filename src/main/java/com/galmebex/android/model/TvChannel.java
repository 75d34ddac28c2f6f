/*
 * Reads a channel's logo from JSON; a null object leaves it null.
 */
package com.galmebex.android.model;

import org.json.JSONObject;

public class TvChannel extends BaseModel {
	public String logo;
	
	public TvChannel(JSONObject json) {
		super();
		if(isValid(json)) {
			logo = sanitize(json.optString("logo"));
		}
	}
}
