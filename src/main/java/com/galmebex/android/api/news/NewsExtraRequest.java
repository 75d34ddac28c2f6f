/*
 * Sends a reply to a comment through InsertSubCommentRequest, passing all five constructor
 * arguments unchanged; only the module, "news", is set here.
 */
package com.galmebex.android.api.news;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.InsertSubCommentRequest;

public class NewsExtraRequest extends InsertSubCommentRequest {

	public NewsExtraRequest(ApiCallback aCallback, String userToken, String aId, String aComId, String aText) {
		super(aCallback, userToken, aId, aComId, aText);
	}
	
	@Override
	public String getModule() {
		return "news";
	}
}
