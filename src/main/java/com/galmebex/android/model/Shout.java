/*
 * Fills a shout from JSON: sanitized text, an online flag and a latitude and longitude parsed as
 * floats.
 */
package com.galmebex.android.model;

import org.json.JSONObject;

public class Shout extends BaseModel {
	public String body;
	public float latitude;
	public float longitude;
	public String siteId;
	public String siteName;
	public String siteShield;
	public String siteUrl;
	public String userId;
	public String userName;
	public boolean userOnline;
	public String userPhoto;
	
	public Shout(JSONObject json) {
		super();
		
		if(isValid(json)) {
			// id is set to null on purpose; the shout has no id of its own here.
			id          = null;
			body        = sanitize(json.optString("shout_body"));
			userId		= sanitize(json.optString("user_id"));
			userName	= sanitize(json.optString("user_name"));
			userPhoto	= sanitize(json.optString("user_photo"));
			// parseBoolean is true only for "true", ignoring case; "1", "" and anything else give
			// false.
			userOnline	= Boolean.parseBoolean(sanitize(json.optString("user_status")));
			// A missing lat or lon reaches parseFloat as "" and throws NumberFormatException.
			latitude	= Float.parseFloat(sanitize(json.optString("lat")));
			longitude	= Float.parseFloat(sanitize(json.optString("lon")));
			siteId		= sanitize(json.optString("site_id"));
			siteName	= sanitize(json.optString("site_name"));
			siteShield	= sanitize(json.optString("site_shield"));
			siteUrl		= sanitize(json.optString("site_url"));
		}
	}
}
