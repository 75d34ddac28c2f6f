/*
 * Request for the match module's getClassification call, narrowed to one competition. It adds the
 * required competition id, as "competition_id", to the base token and site parameters.
 */
package com.galmebex.android.api.match;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiRequest;

import java.util.Map;

public final class MatchClassification extends ApiRequest {
    private String competitionId;

    public MatchClassification(ApiCallback apiCallback, String token, String siteId, String competitionId) {
        super(apiCallback, token, siteId);
        
        // The competition id must be non-null; this check runs after the parent constructor.
        if (competitionId == null) throw new IllegalArgumentException();
        this.competitionId = competitionId;
    }

    @Override
    public String getMethodName() {
        return "getClassification";
    }
    
    @Override
    protected Map<String, String> getParams() {
        // The base map is extended in place, so the token and site entries stay beside
        // competition_id.
        Map<String, String> parameters = super.getParams();
        parameters.put("competition_id", competitionId);
        return parameters;
    }
    
    @Override
    public String getModule() {
        return "match";
    }
}
