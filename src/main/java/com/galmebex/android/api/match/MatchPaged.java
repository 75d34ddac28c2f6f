/*
 * Uses GetSubCommentsRequest unchanged except that the module is set to "match". The token, site,
 * comment id and page index go to the parent constructor.
 */
package com.galmebex.android.api.match;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.GetSubCommentsRequest;

public class MatchPaged extends GetSubCommentsRequest {
	public MatchPaged(ApiCallback apiCallback, String token, String siteId, String commentId, int pageIndex) {
		super(apiCallback, token, siteId, commentId, pageIndex);
	}

	@Override
	public String getModule() {
		return "match";
	}
}
