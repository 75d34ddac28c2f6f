package com.galmebex.android.api.photos;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.GetSubCommentsRequest;

/**
 * Sub-comment page request for photos, using GetSubCommentsRequest unchanged.
 */
public class PhotosItemRequest extends GetSubCommentsRequest {

	public PhotosItemRequest(ApiCallback aCallback, String userToken, String aComId, String siteId, int aPage) {
		super(aCallback, userToken, aComId, siteId, aPage);
	}
	
	@Override
	public String getModule() {
		return "photos";
	}
}
