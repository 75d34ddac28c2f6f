/*
 * A profile lookup for module "profile" and method "getDataProfile". It adds the user name under
 * user_name to the base parameters.
 */
package com.galmebex.android.api.profile;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiRequest;

import java.util.Map;

public final class DataProfileRequest extends ApiRequest {

	private String userName;

	public DataProfileRequest(ApiCallback callback, String sessionId, String siteId,
			String userName) {
		super(callback, sessionId, siteId);
		// The constructor rejects a null user name, so user_name never carries null.
		if (userName == null) {
			throw new IllegalArgumentException();
		}
		this.userName = userName;
	}

	@Override
	public String getModule() {
		return "profile";
	}

	@Override
	public String getMethodName() {
		return "getDataProfile";
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = super.getParams();
		params.put("user_name", userName);
		return params;
	}

}
