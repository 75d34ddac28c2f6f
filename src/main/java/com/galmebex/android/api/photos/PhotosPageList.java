/*
 * Fetches a page of comments for one photo item through GetCommentsRequest with arguments passed
 * unchanged, routed to the "photos" module.
 */
package com.galmebex.android.api.photos;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.GetCommentsRequest;

public class PhotosPageList extends GetCommentsRequest {

	public PhotosPageList(ApiCallback aCallback, String userToken, String siteId, String aId, int aPage) {
		super(aCallback, userToken, siteId, aId, aPage);
	}
	
	@Override
	public String getModule() {
		return "photos";
	}
}
