/*
 * Request task that renames the account behind a session token through the profile module's
 * FBChangeUsername call. The constructor only stores the two strings, and getParams copies them
 * into a new map each time it is called.
 */
package com.galmebex.android.api.auth;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiTask;

import java.util.HashMap;
import java.util.Map;

public class ChangeUsername extends ApiTask{
    private String newUserName;
    private String token;
    
    public ChangeUsername(String token, String newUserName, ApiCallback callback){
        super(callback);        
        this.newUserName = newUserName;  
        this.token=token;
    }
    
    @Override
    public String getMethodName() {
        return "FBChangeUsername";
    }

    @Override
    protected Map<String, String> getParams() {
        // A new HashMap is built on every call, so changing the returned map does not affect later
        // requests; null values are allowed and are put in as they are.
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("token", token);
        parameters.put("new_user_name", newUserName);
        return parameters;
    }

    @Override
    public String getModule() {
        return "profile";
    }
}
