/*
 * A poll request with no parameters of its own: it returns module "poll" and method "getCurrent",
 * and hands callback, session and site ids straight to ApiRequest.
 */
package com.galmebex.android.api.poll;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiRequest;

public final class CurrentPollRequest extends ApiRequest {
	
	public CurrentPollRequest(ApiCallback callback, String sessionId, String siteId) {
		super(callback, sessionId, siteId);
	}

	@Override
	public String getModule() {
		return "poll";
	}

	@Override
	public String getMethodName() {
		return "getCurrent";
	}

}
