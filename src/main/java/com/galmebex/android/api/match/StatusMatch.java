/*
 * Request for the match module's getStatusMatch call for one match. It adds the required match id,
 * as "match_id", to the base token and site parameters.
 */
package com.galmebex.android.api.match;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiRequest;

import java.util.Map;

public final class StatusMatch extends ApiRequest {
    private String matchId;

    public StatusMatch(ApiCallback apiCallback, String token, String siteId, String matchId) {
        super(apiCallback, token, siteId);
        
        // The match id must be non-null; this check runs after the parent constructor.
        if (matchId == null) throw new IllegalArgumentException();
        this.matchId = matchId;
    }

    @Override
    public String getMethodName() {
        return "getStatusMatch";
    }
    
    @Override
    protected Map<String, String> getParams() {
        // The base map is extended in place with the single match id entry.
        Map<String, String> parameters = super.getParams();
        parameters.put("match_id", matchId);
        return parameters;
    }
    
    @Override
    public String getModule() {
        return "match";
    }
}
