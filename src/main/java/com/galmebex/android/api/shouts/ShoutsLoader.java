/*
 * Fetches shouts from the main module's getShouts call and turns them into one coloured line of
 * text for a ShoutsListener. runInBackground lets ApiRequest make the call, and on an HTTP 200
 * result it appends at most ten entries to shoutsText, each made of a coloured "name: " part and a
 * coloured body. notifyCallback is overridden to skip the ApiCallback path and hand the built text
 * to the listener instead. The builder belongs to the instance and is never cleared, so each run
 * adds to the text already built.
 */
package com.galmebex.android.api.shouts;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.galmebex.android.api.ApiRequest;
import com.galmebex.android.api.ApiResults;

import org.apache.http.HttpStatus;
import org.json.JSONArray;
import org.json.JSONObject;

public final class ShoutsLoader extends ApiRequest {
    /**
     * Shared by all instances; when added to a String it is converted with toString, so only the
     * text ": " is joined to each name.
     */
    private static SpannableString separator = new SpannableString(": "); 

    private ShoutsListener listener;
    
    /**
     * Colour ints in ARGB form, with the high byte setting full opacity, as ForegroundColorSpan
     * expects.
     */
    int userNameColor = 0xff2395dc;
    int shoutColor = 0xffffffff;
    
//	User name color: #2395DC
//	Font color: #FFFFFF 
	
    private SpannableStringBuilder shoutsText = new SpannableStringBuilder("");
    
    public ShoutsLoader(ShoutsListener listener, String token, String siteId) {
    	// No ApiCallback is given to the parent, because results reach the caller through listener
    	// in notifyCallback.
    	super(null, token, siteId);
    	
    	this.listener = listener;
    }

    @Override 
    protected JSONObject runInBackground(Void... params) {
        JSONObject results = super.runInBackground(params);
        // Results other than 200 leave shoutsText as it was, but are still returned unchanged.
        if (ApiResults.getStatusCode(results) == HttpStatus.SC_OK) {
        	JSONArray shoutsArray = results.optJSONObject("data").optJSONArray("collection");
        	int shoutsCount = shoutsArray.length();
        	// Caps the output at ten entries: a collection of 15 shouts gives shoutsCount 10, and
        	// one of 3 gives 3.
        	if (shoutsCount > 10) shoutsCount = 10;
        	
        	JSONObject shout;
        	SpannableString userName;
        	SpannableString shoutText;
        	for (int i=0; i<shoutsCount; i++) {
        		shout = shoutsArray.optJSONObject(i);
        		
        		// An element that is not a JSON object is skipped, but it still counts toward the
        		// cap of ten.
        		if (shout == null) continue;

        		// optString gives "" for a missing key, so a shout with no user_name still gets
        		// the ": " prefix, for example ": hello".
        		userName = new SpannableString(shout.optString("user_name") + separator);
        		// SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the start of the span take the
        		// colour, while text added at its end does not.
        		userName.setSpan(new ForegroundColorSpan(userNameColor), 0, userName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        		shoutText = new SpannableString(shout.optString("shout_body"));
        		shoutText.setSpan(new ForegroundColorSpan(shoutColor), 0, shoutText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        		shoutsText.append(userName);
        		shoutsText.append(shoutText);
        		// Four spaces keep entries apart, so the shouts u1/"hi" and u2/"yo" give "u1: hi
        		// u2: yo    ".
        		shoutsText.append("    ");
        	}
        }
        return results;
    }

    /**
     * The listener is told even when the request failed, and then gets whatever shoutsText holds,
     * which may be empty; a null listener is ignored.
     */
    @Override protected void notifyCallback(JSONObject result) {
    	if (listener != null) listener.onShoutsLoaded(this, shoutsText);
    }

    @Override
    public String getMethodName() {
        return "getShouts";
    }
    
    @Override
    public String getModule() {
        return "main";
    }
}
