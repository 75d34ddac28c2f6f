package com.galmebex.android.api;

import java.util.HashMap;
import java.util.Map;

/**
 * An API call with the user's token and site id, each sent only when not null.
 */
public abstract class ApiRequest extends ApiTask {

	private String token;
	private String siteId;

	public ApiRequest(ApiCallback callback, String token, String siteId) {
		super(callback);
		this.token = token;
		this.siteId = siteId;
	}

	public String getToken() {
		return token;
	}

	public String getSiteId() {
		return siteId;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		if (token != null) params.put("token", token);
		if (siteId != null) params.put("site_id", siteId);
		return params;
	}
}
