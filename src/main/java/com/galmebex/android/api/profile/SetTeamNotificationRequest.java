/*
 * Sets the notification status for a team through module "profile", method "setTeamNotificacion".
 * The constructor requires non-null device token, udid token and team id. The int status is stored
 * as given. getParams adds all four to the base map, with status written as a decimal string.
 */
package com.galmebex.android.api.profile;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiRequest;

import java.util.Map;

public class SetTeamNotificationRequest extends ApiRequest{

	private String deviceToken;
	private String udidToken;
	private String teamId;
	private int status;
	
	public SetTeamNotificationRequest(ApiCallback callback, String sessionId,
			String siteId, String deviceToken, String udidToken, String teamId, int status) {
		super(callback, sessionId, siteId);
		// status is a primitive, so it is not part of the null check and has no range check.
		if(deviceToken == null || udidToken == null || teamId == null)
			throw new IllegalArgumentException();
		
		this.deviceToken = deviceToken;
		this.udidToken = udidToken;
		this.teamId = teamId;
		this.status = status;
	}

	@Override
	public String getModule() {
		return "profile";
	}

	@Override
	public String getMethodName() {
		return "setTeamNotificacion";
	}
	
	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = super.getParams();
		params.put("device_token",deviceToken);
		params.put("udid_token",udidToken);
		params.put("team_id",teamId);
		// Integer.toString writes the status in decimal, so 1 becomes "1" and -1 becomes "-1".
		params.put("status", Integer.toString(status));
		return params;
	}
}
