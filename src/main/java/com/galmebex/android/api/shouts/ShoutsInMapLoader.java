/*
 * Request for the main module's getShoutsInMap call. It uses only the token and site id handled by
 * ApiRequest and adds no parameters.
 */
package com.galmebex.android.api.shouts;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiRequest;

public class ShoutsInMapLoader extends ApiRequest {
    public ShoutsInMapLoader(ApiCallback apiCallback, String token, String siteId) {
        super(apiCallback, token, siteId);
    }
    
    @Override
    public String getMethodName() {
        return "getShoutsInMap";
    }
    
    @Override
    public String getModule() {
        return "main";
    }
}
