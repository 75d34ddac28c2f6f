/*
 * Request task for logging in with Facebook account data through the auth module's FBLogin call.
 * The constructor checks the three required identifiers and stores every value. getParams then
 * flattens them into a string map, adds a fixed user_agent, and turns the numeric sex and birth
 * date fields into decimal strings. getSiteId lets a caller read back which site the login was
 * made for.
 */
package com.galmebex.android.api.auth;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiTask;

import java.util.HashMap;
import java.util.Map;

public final class FacebookLogin extends ApiTask {
    private String email;
    private String siteId;
    private String fbId;
    private String fbToken;
    private String firstName;
    private String lastName;
    private int sex;
    private int birthDay;
    private int birthMonth;
    private int birthYear;

    public FacebookLogin(String fbId, String fbToken, String siteId, String firstName, 
    		String lastName, String email, int sex, int birthDay, int birthMonth, int birthYear, ApiCallback callback) {
        super(callback);
        
        // Only email, fbId and siteId are required; fbToken, firstName and lastName may be null
        // and are then stored in the HashMap as null values.
        if (email == null || fbId == null || siteId == null) throw new IllegalArgumentException();
        
        this.email   = email;
        this.fbId   = fbId;
        this.fbToken   = fbToken;
        this.siteId      = siteId;
        this.firstName    = firstName;
        this.lastName  = lastName;
        this.sex = sex;
        this.birthDay = birthDay;
        this.birthMonth = birthMonth;
        this.birthYear = birthYear;
    }
    
    public final String getSiteId() {
        return siteId;
    }

    @Override
    public String getMethodName() {
        return "FBLogin";
    }

    @Override
    protected Map<String, String> getParams() {
        // Keys are put into a new HashMap, so when the same key is put twice the later value wins.
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("fb_id", fbId);
        parameters.put("site_id", siteId);
        parameters.put("fb_token", fbToken);
        parameters.put("site_id", siteId);
        // The client type is always reported as "android", whatever the caller passes in.
        parameters.put("user_agent", "android");
        parameters.put("fb_nombre", firstName);
        parameters.put("fb_apellido", lastName);
        parameters.put("fb_email", email);
        // The ints are sent as decimal text without range checks, so sex 1 becomes "1" and
        // birthYear 1990 becomes "1990".
        parameters.put("fb_sex",  String.valueOf(sex));
        parameters.put("fb_dia",  String.valueOf(birthDay));
        parameters.put("fb_mes",  String.valueOf(birthMonth));
        parameters.put("fb_ano",  String.valueOf(birthYear));
        return parameters;
    }
    
    @Override
    public String getModule() {
        return "auth";
    }
}
