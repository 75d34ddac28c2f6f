/*
 * Sends a new comment through InsertCommentRequest unchanged, routed to the "news" module;
 * constructor arguments pass straight through.
 */
package com.galmebex.android.api.news;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.InsertCommentRequest;

public class NewsBasicRequest extends InsertCommentRequest {

	public NewsBasicRequest(ApiCallback aCallback, String userToken, String aId, String aText) {
		super(aCallback, userToken, aId, aText);
	}
	
	@Override
	public String getModule() {
		return "news";
	}
}
