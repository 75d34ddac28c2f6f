package com.galmebex.android.api.video;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.InsertSubCommentRequest;

public class VideosSimpleRequest extends InsertSubCommentRequest{

	/**
	 * commentId is passed to the base class as the comment the sub-comment answers.
	 */
	public VideosSimpleRequest(ApiCallback callback, String sessionId,
			String itemId, String commentId, String body) {
		super(callback, sessionId, itemId, commentId, body);
	}
	@Override
	public String getModule() {
		return "videos";
	}
}
