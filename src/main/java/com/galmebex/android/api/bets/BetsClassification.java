/*
 * Paged classification request for the bets module's getClassification call. It adds a page
 * number, sent as "pag", to the base token and site parameters.
 */
package com.galmebex.android.api.bets;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiRequest;

import java.util.Map;

public final class BetsClassification extends ApiRequest {
    private int page;

    public BetsClassification(ApiCallback apiCallback, String token, String siteId, int page) {
        super(apiCallback, token, siteId);
        
        // Negative pages are rejected, while 0 is accepted, so page 0 is sent as "pag"="0".
        if (page < 0) throw new IllegalArgumentException();
        this.page = page;
    }

    @Override
    public String getMethodName() {
        return "getClassification";
    }
    
    @Override
    protected Map<String, String> getParams() {
        // The map returned by ApiRequest is extended in place, so the base entries stay and "pag"
        // is added to them.
        Map<String, String> parameters = super.getParams();
        parameters.put("pag", Integer.toString(page));
        return parameters;
    }
    
    @Override
    public String getModule() {
        return "bets";
    }
}
