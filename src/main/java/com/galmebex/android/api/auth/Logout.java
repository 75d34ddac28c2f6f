/*
 * Logout call to the auth module's logout method. It passes the session token and a null site id
 * to ApiRequest and adds no parameters of its own.
 */
package com.galmebex.android.api.auth;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiRequest;

public final class Logout extends ApiRequest {
    public Logout(ApiCallback apiCallback, String token) {
        super(apiCallback, token, null);
    }

    @Override
    public String getMethodName() {
        return "logout";
    }
    
    @Override
    public String getModule() {
        return "auth";
    }
}
