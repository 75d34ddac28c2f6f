/*
 * Registers a device with module "profile", method "registerTokenAppDevice". The constructor
 * requires four strings: device token, udid token, app name and os. getParams adds them to the
 * base map under device_token, udid_token, app_name and os.
 */
package com.galmebex.android.api.profile;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiRequest;

import java.util.Map;

public class RegisterTokenRequest extends ApiRequest{

	private String deviceToken;
	private String udidToken;
	private String appName;
	private String os;
	
	public RegisterTokenRequest(ApiCallback callback, String sessionId, String siteId,
			String deviceToken, String udidToken, String appName, String os) {
		super(callback, sessionId, siteId);
		// All four values are checked before any is stored, so a rejected call leaves no partly
		// filled object.
		if(deviceToken == null || udidToken == null || appName == null || os == null)
			throw new IllegalArgumentException();
		
		this.deviceToken = deviceToken;
		this.udidToken = udidToken;
		this.appName = appName;
		this.os = os;
	}

	@Override
	public String getModule() {
		return "profile";
	}

	@Override
	public String getMethodName() {
		return "registerTokenAppDevice";
	}

	@Override
	protected Map<String, String> getParams() {
		// The keys are put after the base entries, so a base entry with the same key would be
		// replaced.
		Map<String, String> params = super.getParams();
		params.put("device_token", deviceToken);
		params.put("udid_token", udidToken);
		params.put("app_name", appName);
		params.put("os", os);
		
		return params;
	}
	
}
