/*
 * Fills a team from JSON: its id, image and name as text, and the notification flag as an int.
 */
package com.galmebex.android.model;

import org.json.JSONObject;

public class Team extends BaseModel {
	public String teamId;
	public String imageUrl;
	public String teamName;
	public int notificationActive;
	
	public Team(JSONObject json) {
		super();
		
		if(isValid(json)) {
			teamId             = sanitize(json.optString("equipo_id"));
			imageUrl           = sanitize(json.optString("image_url"));
			teamName           = sanitize(json.optString("equipo_nombre"));
			// The key is spelled "active_notificaction". If it is missing, parseInt gets "" and
			// throws.
			notificationActive = Integer.parseInt(sanitize(json.optString("active_notificaction")));
		}
	}
}
