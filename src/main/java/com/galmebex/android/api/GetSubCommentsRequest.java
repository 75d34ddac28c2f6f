package com.galmebex.android.api;

import java.util.Map;

/**
 * Requests one page of the replies to a comment: method getSubComments with comment_id and pag.
 * Subclasses choose the module.
 */
public abstract class GetSubCommentsRequest extends ApiRequest {

	private String commentId;
	private int page;

	public GetSubCommentsRequest(ApiCallback callback, String token, String siteId, String commentId, int page) {
		super(callback, token, siteId);
		this.commentId = commentId;
		this.page = page;
	}

	@Override
	public String getMethodName() {
		return "getSubComments";
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = super.getParams();
		params.put("comment_id", commentId);
		params.put("pag", Integer.toString(page));
		return params;
	}
}
