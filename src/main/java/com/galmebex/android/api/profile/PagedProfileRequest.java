/*
 * Passes comment id and page straight to GetSubCommentsRequest and overrides only getModule,
 * returning "profile". The method name and parameters are inherited.
 */
package com.galmebex.android.api.profile;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.GetSubCommentsRequest;

public class PagedProfileRequest extends GetSubCommentsRequest{

	public PagedProfileRequest(ApiCallback callback, String sessionId,
			String siteId, String commentId, int page) {
		super(callback, sessionId, siteId, commentId, page);
	}

	@Override
	public String getModule() {
		return "profile";
	}
}
