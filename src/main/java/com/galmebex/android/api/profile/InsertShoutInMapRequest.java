/*
 * Posts a shout with a location to module "profile", method "insertShoutInMap". The constructor
 * stores the body and coordinates. getParams adds them to the base map under body, lat and lon.
 */
package com.galmebex.android.api.profile;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiRequest;

import java.util.Map;

public class InsertShoutInMapRequest extends ApiRequest{
	String body;
	float lat;
	float lon;
	
	public InsertShoutInMapRequest(ApiCallback callback, String sessionId, String siteId,
			String body, float lat, float lon) {
		super(callback, sessionId, siteId);
		this.body = body;
		this.lat = lat;
		this.lon = lon;
	}

	@Override
	public String getModule() {
		return "profile";
	}

	@Override
	public String getMethodName() {
		return "insertShoutInMap";
	}
	
	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = super.getParams();
		params.put("body",this.body);
		// Float.toString writes the shortest decimal that maps back to the same float, so 40.4168f
		// is sent as "40.4168".
		params.put("lat",Float.toString(this.lat));
		params.put("lon",Float.toString(this.lon));
		return params;
	}
}
