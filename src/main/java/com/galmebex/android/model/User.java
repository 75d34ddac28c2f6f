/*
 * Fills a user profile from JSON, as sanitized text plus two flags for friend and own profile.
 */
package com.galmebex.android.model;

import org.json.JSONObject;

public class User extends BaseModel {
	public String age;
	public boolean isFriend;
	public boolean isOwnProfile;
	public String userId;
	public String userName;
	public String userPhoto;
	public String userRank;
	public String userRankImage;
	
	public User(JSONObject json) {
		super();
		
		if(isValid(json)) {
			age            = sanitize(json.optString("age"));
			// No sanitize is needed here, since parseBoolean gives false for "", "null" or any
			// text other than "true" in any case. For example, "True" gives true and "1" gives
			// false.
			isFriend       =  Boolean.parseBoolean(json.optString("myfriend"));
			isOwnProfile   =  Boolean.parseBoolean(json.optString("myprofile"));
			userId         = sanitize(json.optString("user_id"));
			userName       = sanitize(json.optString("user_name"));
			userPhoto      = sanitize(json.optString("user_path_photo"));
			userRank       = sanitize(json.optString("user_rank"));
			userRankImage  = sanitize(json.optString("user_rank_img"));
		}
	}
}
