/*
 * Uses InsertSubCommentRequest unchanged except that the module is set to "match". The token, item
 * id, comment id and body go to the parent constructor.
 */
package com.galmebex.android.api.match;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.InsertSubCommentRequest;

public class MatchTokenRequest extends InsertSubCommentRequest {
	public MatchTokenRequest(ApiCallback apiCallback, String token, String itemId, String commentId, String body) {
		super(apiCallback, token, itemId, commentId, body);
	}

	@Override
	public String getModule() {
		return "match";
	}
}
