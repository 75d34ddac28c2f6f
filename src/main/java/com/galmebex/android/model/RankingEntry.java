/*
 * Fills one ranking row from JSON, with every value kept as sanitized text.
 */
package com.galmebex.android.model;

import org.json.JSONObject;

public class RankingEntry extends BaseModel {
    public String points;
    public String position;
    public String userId;
    public String userName;
    public String userPhoto;
    public String userStatus;

    public RankingEntry(JSONObject json) {
        super();
        if(isValid(json)) {
            // points and position stay strings, so sorting them as text would put "10" before "9".
            points     = sanitize(json.optString("points"));
            position   = sanitize(json.optString("position"));
            userId     = sanitize(json.optString("user_id"));
            userName   = sanitize(json.optString("user_name"));
            userPhoto  = sanitize(json.optString("user_path_photo"));
            userStatus = sanitize(json.optString("user_status"));
        }
    }
}
