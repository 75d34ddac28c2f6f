/*
 * Requests one page of the news list from method "getList". The constructor accepts page 0 and up
 * and throws IllegalArgumentException below zero. getParams sends the page as decimal text under
 * "pag", so page 3 becomes "3".
 */
package com.galmebex.android.api.news;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiRequest;

import java.util.Map;

public final class NewsList extends ApiRequest {
	
	private int page;			// Pagina a mostrar de resultados
	
	public NewsList(ApiCallback aCallback, String userToken, String siteId, int aPage) {
		super(aCallback, userToken, siteId);
		
		if (aPage < 0)
			throw new IllegalArgumentException();
		
		page = aPage;
	}
	
	public int getPage() {
		return page;
	}
	
	@Override
	public String getMethodName() {
		return "getList";
	}
	
	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = super.getParams();
		params.put("pag", Integer.toString(page));
		return params;
	}

	@Override
	public String getModule() {
		return "news";
	}
}
