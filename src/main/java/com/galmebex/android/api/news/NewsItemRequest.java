/*
 * Fetches a page of replies to a comment through GetSubCommentsRequest with arguments passed
 * unchanged, routed to the "news" module.
 */
package com.galmebex.android.api.news;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.GetSubCommentsRequest;

public class NewsItemRequest extends GetSubCommentsRequest {

	public NewsItemRequest(ApiCallback aCallback, String userToken, String siteId, String aComId, int aPage) {
		super(aCallback, userToken, siteId, aComId, aPage);
	}
	
	@Override
	public String getModule() {
		return "news";
	}
}
