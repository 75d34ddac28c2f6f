package com.galmebex.android.api.video;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.InsertSubCommentRequest;

public class VideosSimpleRequest extends InsertSubCommentRequest{

	/**
	 * oppositId is passed to the base class as the item id the sub-comment is attached to.
	 */
	public VideosSimpleRequest(ApiCallback callback, String sessionId,
			String gen, String oppositId, String body) {
		super(callback, sessionId, gen, oppositId, body);
	}
	@Override
	public String getModule() {
		return "videos";
	}
}
