/*
 * Helpers for the JSON models: a null check, text cleanup that turns null or the text "null" into
 * "", and nonzero-as-true.
 */
package com.galmebex.android.model;

import org.json.JSONObject;

public class BaseModel {
	public String id;
	
	protected Boolean isValid(JSONObject json) {
		return json != null ? true : false;
	}
	
	protected String sanitize(String in) {
		return (in == null || in.equalsIgnoreCase("null") || in.equalsIgnoreCase("null")) ? "" : in;
	}
	
	protected boolean toBoolean(int in) {
		return in == 0 ? false : true;
	}
}
