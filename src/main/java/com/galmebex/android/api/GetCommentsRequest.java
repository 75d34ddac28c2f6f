package com.galmebex.android.api;

import java.util.Map;

/**
 * Requests one page of the comments of an item (news, match, photo, video): method getComments
 * with item_id and pag. Subclasses choose the module.
 */
public abstract class GetCommentsRequest extends ApiRequest {

	private String itemId;
	private int page;

	public GetCommentsRequest(ApiCallback callback, String token, String siteId, String itemId, int page) {
		super(callback, token, siteId);
		this.itemId = itemId;
		this.page = page;
	}

	public String getItemId() {
		return itemId;
	}

	public int getPage() {
		return page;
	}

	@Override
	public String getMethodName() {
		return "getComments";
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = super.getParams();
		params.put("item_id", itemId);
		params.put("pag", Integer.toString(page));
		return params;
	}
}
