/*
 * Requests the detail of one news item from method "getDetail" of module "news". The constructor
 * throws IllegalArgumentException for a null id, and getParams adds the id as "news_id" to the
 * parent's parameters.
 */
package com.galmebex.android.api.news;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiRequest;

import java.util.Map;

public final class NewsDetail extends ApiRequest {
	
	private String newsId;		// Noticia unica a mostrar
	
	public NewsDetail(ApiCallback aCallback, String userToken, String siteId, String aId) {
		super(aCallback, userToken, siteId);
		
		if (aId == null)
			throw new IllegalArgumentException();
		
		newsId = aId;
	}
	
	public String getNewsId() {
		return newsId;
	}
	
	@Override
	public String getMethodName() {
		return "getDetail";
	}
	
	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = super.getParams();
		params.put("news_id", newsId);
		return params;
	}

	@Override
	public String getModule() {
		return "news";
	}
}
