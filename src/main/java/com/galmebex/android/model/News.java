/*
 * Fills a news item from JSON with sanitized text fields. The comment count and the vote count are
 * parsed as ints.
 */
package com.galmebex.android.model;

import org.json.JSONObject;

public class News extends BaseModel {
	public String body;
	public String date;
	public int numComments;
	public String photo;
	public String source;
	public String thumbnail;
	public String title;
	public String userId;
	public String userName;
	public int votes;
	public String fullPhoto;
	
	public News(JSONObject json) {
		super();
		
		if(isValid(json)) {
			// The inherited id comes from news_id.
			id             = sanitize(json.optString("news_id"));
			fullPhoto      = sanitize(json.optString("full_photo"));
			body           = sanitize(json.optString("news_body"));
			date           = sanitize(json.optString("news_date"));
			// parseInt gets "" when news_num_comments is missing or null and throws
			// NumberFormatException; news_votes below fails the same way.
			numComments    = Integer.parseInt(sanitize(json.optString("news_num_comments")));
			photo          = sanitize(json.optString("news_photo"));
			source         = sanitize(json.optString("news_src"));
			title          = sanitize(json.optString("news_title"));
			userId         = sanitize(json.optString("news_user_id"));
			userName       = sanitize(json.optString("news_user_name"));
			votes          = Integer.parseInt(sanitize(json.optString("news_votes")));
			// This key has no news_ prefix, unlike the other news keys.
			thumbnail      = sanitize(json.optString("thumbnail"));
		}
	}
}
