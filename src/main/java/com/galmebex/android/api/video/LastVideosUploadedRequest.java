/*
 * Asks module "videos" for method "getLastVideosUploaded". It adds nothing beyond the callback,
 * session and site ids that the ApiRequest base receives.
 */
package com.galmebex.android.api.video;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiRequest;

public final class LastVideosUploadedRequest extends ApiRequest{	
	
	public LastVideosUploadedRequest(ApiCallback callback, String sessionId,
			String siteId) {
		super(callback, sessionId, siteId);
	}
	
	@Override
	public String getModule() {
		return "videos";
	}

	@Override
	public String getMethodName() {
		return "getLastVideosUploaded";
	}	
}
