/*
 * Uses GetCommentsRequest unchanged except that the module is set to "match". The token, site,
 * item id and page index go to the parent constructor.
 */
package com.galmebex.android.api.match;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.GetCommentsRequest;

public class MatchPagedRequest extends GetCommentsRequest {
	public MatchPagedRequest(ApiCallback apiCallback, String token, String siteId, String itemId, int pageIndex) {
		super(apiCallback, token, siteId, itemId, pageIndex);
	}

	@Override
	public String getModule() {
		return "match";
	}
}
