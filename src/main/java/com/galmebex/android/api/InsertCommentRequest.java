package com.galmebex.android.api;

import java.util.Map;

/**
 * Posts a comment on an item (news, match, photo, video): method insertComment with item_id and
 * body. Subclasses choose the module.
 */
public abstract class InsertCommentRequest extends ApiRequest {

	private String itemId;
	private String body;

	public InsertCommentRequest(ApiCallback callback, String token, String itemId, String body) {
		super(callback, token, null);
		this.itemId = itemId;
		this.body = body;
	}

	@Override
	public String getMethodName() {
		return "insertComment";
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = super.getParams();
		params.put("item_id", itemId);
		params.put("body", body);
		return params;
	}
}
