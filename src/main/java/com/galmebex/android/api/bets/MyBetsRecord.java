/*
 * Request for the bets module's getMyRecord call. It passes the token and a null site id to
 * ApiRequest and adds no parameters.
 */
package com.galmebex.android.api.bets;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiRequest;

public final class MyBetsRecord extends ApiRequest {
    public MyBetsRecord(ApiCallback apiCallback, String token) {
        super(apiCallback, token, null);
    }

    @Override
    public String getMethodName() {
        return "getMyRecord";
    }
    
    @Override
    public String getModule() {
        return "bets";
    }
}
