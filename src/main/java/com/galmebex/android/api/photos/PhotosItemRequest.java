/*
 * Fetches a page of replies to a comment through GetSubCommentsRequest with arguments passed
 * unchanged; only the module, "photos", is set here.
 */
package com.galmebex.android.api.photos;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.GetSubCommentsRequest;

public class PhotosItemRequest extends GetSubCommentsRequest {

	public PhotosItemRequest(ApiCallback aCallback, String userToken, String siteId, String aComId, int aPage) {
		super(aCallback, userToken, siteId, aComId, aPage);
	}
	
	@Override
	public String getModule() {
		return "photos";
	}
}
