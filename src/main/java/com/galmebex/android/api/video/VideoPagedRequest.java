/*
 * Passes comment id and page to GetSubCommentsRequest and overrides only getModule to return
 * "videos". The method name and parameters are inherited.
 */
package com.galmebex.android.api.video;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.GetSubCommentsRequest;

public class VideoPagedRequest extends GetSubCommentsRequest{

	public VideoPagedRequest(ApiCallback callback, String sessionId,
			String siteId, String commentId, int page) {
		super(callback, sessionId, siteId, commentId, page);
	}

	@Override
	public String getModule() {
		return "videos";
	}
}
