/*
 * Passes item id, comment id and body to InsertSubCommentRequest and overrides only getModule,
 * returning "profile". It takes no site id.
 */
package com.galmebex.android.api.profile;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.InsertSubCommentRequest;

public class ProfileRequest extends InsertSubCommentRequest{

	public ProfileRequest(ApiCallback callback, String sessionId,
			String itemId, String commentId, String body) {
		super(callback, sessionId, itemId, commentId, body);
	}

	@Override
	public String getModule() {
		return "profile";
	}
}
