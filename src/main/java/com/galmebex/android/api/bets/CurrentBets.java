/*
 * Request for the bets module's getCurrent call. It sends only the token and site id that
 * ApiRequest handles and adds no parameters of its own.
 */
package com.galmebex.android.api.bets;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiRequest;

public final class CurrentBets extends ApiRequest {
    public CurrentBets(ApiCallback apiCallback, String token, String siteId) {
        super(apiCallback, token, siteId);
    }

    @Override
    public String getMethodName() {
        return "getCurrent";
    }
    
    @Override
    public String getModule() {
        return "bets";
    }
}
