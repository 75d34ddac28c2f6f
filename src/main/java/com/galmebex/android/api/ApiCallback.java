package com.galmebex.android.api;

import org.json.JSONObject;

/**
 * Receives the answer of an API call on the UI thread: the request itself as task, and the JSON
 * answer, or null when the call failed.
 */
public interface ApiCallback {
	public void onApiResult(ApiTask task, JSONObject result);
}
