/*
 * Passes item id and body to InsertCommentRequest and overrides only getModule to return "videos".
 * It takes no site id.
 */
package com.galmebex.android.api.video;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.InsertCommentRequest;

public class VideosRequest extends InsertCommentRequest{

	public VideosRequest(ApiCallback callback, String sessionId,
			String itemId, String body) {
		super(callback, sessionId, itemId, body);
	}
	@Override
	public String getModule() {
		return "videos";
	}
}
