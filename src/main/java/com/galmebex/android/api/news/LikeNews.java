package com.galmebex.android.api.news;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiRequest;

import java.util.Map;

public final class LikeNews extends ApiRequest {
	
	private String newsId;	// Noticia que le da like
	
	public LikeNews(ApiCallback aCallback, String userToken, String aId) {
		// No site id is passed; the like needs only the token and news id.
		super(aCallback, userToken, null);
		
		// A null id throws before news_id can be built into the params.
		if (aId == null)
			throw new IllegalArgumentException();
		
		newsId = aId;
	}
	
	@Override
	public String getMethodName() {
		return "likeIT";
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
