/*
 * Request task for username and password login through the auth module's login call. All three
 * constructor values are required and stored, and getParams sends them as username, password and
 * team_id. getUsername and getTeamId return the stored values so a caller can reuse them after the
 * response arrives.
 */
package com.galmebex.android.api.auth;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiTask;

import java.util.HashMap;
import java.util.Map;

public final class Login extends ApiTask {
    private String username;
    private String password;
    private String teamId;

    public Login(ApiCallback apiCallback, String username, String password, String teamId) {
        super(apiCallback);
        
        // Null checks run after super(apiCallback), so a rejected call has already reached the
        // parent constructor before the exception is thrown.
        if (username == null || password == null || teamId == null) throw new IllegalArgumentException();
        
        this.username = username;
        this.password = password;
        this.teamId   = teamId;
    }
    
    public final String getUsername() {
    	return username;
    }

    @Override
    public String getMethodName() {
        return "login";
    }

    @Override
    protected Map<String, String> getParams() {
        // A new map is built on every call and holds exactly three entries.
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("username", username);
        parameters.put("password", password);
        parameters.put("team_id",  teamId);
        return parameters;
    }
    
    @Override
    public String getModule() {
        return "auth";
    }

    public final String getTeamId() {
        return teamId;
    }
}
