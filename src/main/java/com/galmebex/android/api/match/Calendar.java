/*
 * Request for the match module's getCalendar call. It uses only the token and site id passed to
 * ApiRequest and adds nothing else.
 */
package com.galmebex.android.api.match;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiRequest;

public final class Calendar extends ApiRequest {
    public Calendar(ApiCallback apiCallback, String token, String siteId) {
        super(apiCallback, token, siteId);
    }

    @Override
    public String getMethodName() {
        return "getCalendar";
    }
    
    @Override
    public String getModule() {
        return "match";
    }
}
