package com.galmebex.android.api.profile;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiRequest;

import java.util.Map;

public class InsertShoutRequest extends ApiRequest{

	private String body;
	
	public InsertShoutRequest(ApiCallback callback, String sessionId,
			String body) {
		// No site id is passed to the base. The shout body is the only extra parameter, and
		// it must not be null.
		super(callback, sessionId, null);
		
		if(body == null)
			throw new IllegalArgumentException();
		
		this.body = body;
	}
	
	@Override
	public String getModule() {
		return "profile";
	}

	@Override
	public String getMethodName() {
		return "insertShout";
	}
	
	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = super.getParams();
		params.put("body",this.body);
		return params;
	}
}
