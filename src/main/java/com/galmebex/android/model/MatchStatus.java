/*
 * Reads a match status id and text from JSON. getColor maps the id to one of three fixed ARGB
 * colours.
 */
package com.galmebex.android.model;

import android.util.Log;

import org.json.JSONObject;

public class MatchStatus extends BaseModel {

    public String statusId;
    public String statusText;

    public MatchStatus(JSONObject json) {
        super();
        if(isValid(json)) {
            statusId = sanitize(json.optString("match_status_id"));
            statusText = sanitize(json.optString("match_status"));
        }
    }

    /********************************************************************************************
     * Colors
     ********************************************************************************************/

    public static int colorLive() {
        // Each colour is ARGB with full alpha (0xFF in the top byte).
        return 0xFFEAA819;
    }

    public static int colorFinished() {
        return 0xFFD63C3C;
    }

    public static int colorPostponed() {
        return 0xFF5FB44A;
    }

    /**
     * Id "1" gives live, "2", "7" or "8" give finished, and "3" or "6" give postponed. A null or
     * any other id returns 0, which is fully transparent as ARGB.
     */
    public int getColor() {
        int color = 0;
        // Logs the id on every call, including when it is null.
        Log.d("MatchStatus", "match_status_id is: " + statusId);
        if(statusId != null) {
            if (statusId.equalsIgnoreCase("1")) {
                color = colorLive();
            } else if (statusId.equalsIgnoreCase("2") || statusId.equalsIgnoreCase("7") || statusId.equalsIgnoreCase("8")) {
                color = colorFinished();
            } else if (statusId.equalsIgnoreCase("3") || statusId.equalsIgnoreCase("6")) {
                color = colorPostponed();
            }
        }

       return color;
    }
}
