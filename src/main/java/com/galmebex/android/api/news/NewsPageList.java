/*
 * Fetches a page of comments for one news item through GetCommentsRequest with arguments passed
 * unchanged, routed to the "news" module.
 */
package com.galmebex.android.api.news;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.GetCommentsRequest;

public class NewsPageList extends GetCommentsRequest {

	public NewsPageList(ApiCallback aCallback, String userToken, String siteId, String aId, int aPage) {
		super(aCallback, userToken, siteId, aId, aPage);
	}
	
	@Override
	public String getModule() {
		return "news";
	}
}
