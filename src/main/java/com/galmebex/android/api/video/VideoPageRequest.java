/*
 * Passes item id and page to GetCommentsRequest and overrides only getModule, returning "videos".
 * The method name and parameters are inherited.
 */
package com.galmebex.android.api.video;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.GetCommentsRequest;

public class VideoPageRequest extends GetCommentsRequest{

	public VideoPageRequest(ApiCallback callback, String sessionId,
			String siteId, String itemId, int page) {
		super(callback, sessionId, siteId, itemId, page);
	}

	@Override
	public String getModule() {
		return "videos";
	}
}
