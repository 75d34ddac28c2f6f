/*
 * Uses InsertCommentRequest unchanged except that the module is set to "match"; the token, item id
 * and body all go to the parent constructor.
 */
package com.galmebex.android.api.match;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.InsertCommentRequest;

public class MatchBasicRequest extends InsertCommentRequest {
	public MatchBasicRequest(ApiCallback apiCallback, String token, String itemId, String body) {
		super(apiCallback, token, itemId, body);
	}

	@Override
	public String getModule() {
		return "match";
	}
}
