/*
 * Requests a site's photo albums through method "getAlbumsPhotos" of module "photos", adding no
 * parameters beyond those the parent class builds.
 */
package com.galmebex.android.api.photos;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiRequest;

public final class AlbumPhotos extends ApiRequest {
	
	public AlbumPhotos(ApiCallback aCallback, String userToken, String siteId) {
		super(aCallback, userToken, siteId);
	}
	
	@Override
	public String getMethodName() {
		return "getAlbumsPhotos";
	}

	@Override
	public String getModule() {
		return "photos";
	}
}
