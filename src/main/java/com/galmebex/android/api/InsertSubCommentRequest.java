package com.galmebex.android.api;

import java.util.Map;

/**
 * Posts a reply to a comment of an item: method insertSubComment with item_id, comment_id and
 * body. Subclasses choose the module.
 */
public abstract class InsertSubCommentRequest extends ApiRequest {

	private String itemId;
	private String commentId;
	private String body;

	public InsertSubCommentRequest(ApiCallback callback, String token, String itemId, String commentId, String body) {
		super(callback, token, null);
		this.itemId = itemId;
		this.commentId = commentId;
		this.body = body;
	}

	@Override
	public String getMethodName() {
		return "insertSubComment";
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = super.getParams();
		params.put("item_id", itemId);
		params.put("comment_id", commentId);
		params.put("body", body);
		return params;
	}
}
