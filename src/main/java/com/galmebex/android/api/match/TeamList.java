/*
 * Request for the match module's getTeamList call. It adds a country id and two device identifiers
 * to the base token and site parameters. Only the two device values are checked in the
 * constructor.
 */
package com.galmebex.android.api.match;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiRequest;

import java.util.Map;

public class TeamList extends ApiRequest {
	private String countryId;
	private String deviceToken;
	private String udidToken;

	public TeamList (ApiCallback apiCallback, String token, String siteId, String countryId, String deviceToken, String udidToken) {
	    super(apiCallback, token, siteId);
	    // deviceToken and udidToken must be non-null, but countryId is not checked and is passed
	    // on as given.
	    if (deviceToken == null || udidToken == null) throw new IllegalArgumentException();
	    this.countryId  = countryId;
	    this.deviceToken = deviceToken;
	    this.udidToken = udidToken;
	}

	@Override
	public String getMethodName() {
		return "getTeamList";
	}

    @Override
    protected Map<String, String> getParams() {
        // The three extra entries are added to the map from ApiRequest, so the base parameters
        // still go with the request.
        Map<String, String> parameters = super.getParams();
        parameters.put("country_id", countryId);
        parameters.put("device_token", deviceToken);
        parameters.put("udid_token", udidToken);
        return parameters;
    }

	@Override
	public String getModule() {
		return "match";
	}
}
