/*
 * Request task that registers a new account through the auth module's signUp call. The constructor
 * rejects nulls in every object field and stores the three birth date ints as given. getParams
 * builds a new map from the fields, turns the Gender enum into a numeric sex code and the birth
 * date ints into decimal strings, and adds fixed terms and user_agent values.
 */
package com.galmebex.android.api.auth;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiTask;

import java.util.HashMap;
import java.util.Map;

public final class SignUp extends ApiTask {
    String name;
    String surnames;
    String username;
    String email;
    String password;
    String password2;
    String teamId;
    Gender gender;
    int birthDay;
    int birthMonth;
    int birthYear;
    
    public SignUp(ApiCallback apiCallback, String name, String surnames, 
    		String username, String email, String password, String password2,
            Gender gender, int birthDay, int birthMonth, int birthYear, String teamId) {
        super(apiCallback);
        
        // Because gender is required here, the switch in getParams always has a non-null value to
        // switch on.
        if (name == null || surnames == null || username == null || email == null
        		|| password == null || password2 == null || gender == null || teamId == null) throw new IllegalArgumentException();
        
        this.name       = name;
        this.surnames   = surnames;
        this.username	  = username;
        this.email       = email;
        this.password    = password;
        this.password2   = password2;
        this.gender      = gender;
        this.birthDay    = birthDay;
        this.birthMonth  = birthMonth;
        this.birthYear   = birthYear;
        this.teamId      = teamId;
    }

    @Override
    public String getMethodName() {
        return "signUp";
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("name", name);
        parameters.put("surnames", surnames);
        parameters.put("username", username);
        parameters.put("email", email);
        parameters.put("password", password);
        parameters.put("password2", password2);
		// FEMALE maps to "2"; MALE, and any other constant the enum might gain, falls through to
		// "1".
		switch (gender) {
		case FEMALE: parameters.put("sex", "2"); break;
		case MALE:
		default: parameters.put("sex", "1"); break;
		}
		// The date parts go out as separate decimal strings, so day 7, month 3 and year 2001
		// become "7", "3" and "2001".
		parameters.put("birth_date_day", Integer.toString(birthDay));
		parameters.put("birth_date_month", Integer.toString(birthMonth));
		parameters.put("birth_date_year", Integer.toString(birthYear));
		// Terms acceptance is always sent as "1"; this class has no path that sends anything else.
		parameters.put("terms", "1");
        parameters.put("team_id", teamId);
        parameters.put("user_agent", "android");
        return parameters;
    }
    
    @Override
    public String getModule() {
        return "auth";
    }
}
