/*
 * Requests a single photo through method "getPhoto" of module "photos". The constructor rejects a
 * null id with IllegalArgumentException, and getParams adds the id as "photo_id" to the parent's
 * parameters.
 */
package com.galmebex.android.api.photos;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiRequest;

import java.util.Map;

public final class PhotoDetail extends ApiRequest {
	
	private String photoId;		// Foto unica a mostrar

	public PhotoDetail(ApiCallback aCallback, String userToken, String siteId, String aId) {
		super(aCallback, userToken, siteId);
		
		if (aId == null)
			throw new IllegalArgumentException();
		
		photoId = aId;
	}
	
	@Override
	public String getMethodName() {
		return "getPhoto";
	}
	
	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = super.getParams();
		params.put("photo_id", photoId);
		return params;
	}

	@Override
	public String getModule() {
		return "photos";
	}
}
