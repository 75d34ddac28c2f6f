/*
 * A request for video albums with no parameters of its own: module "videos", method
 * "getAlbumsVideos", passing callback, session and site ids to ApiRequest.
 */
package com.galmebex.android.api.video;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiRequest;

public final class AlbumsVideosRequest extends ApiRequest {

	public AlbumsVideosRequest(ApiCallback callback, String sessionId,
			String siteId) {
		super(callback, sessionId, siteId);
	}
	@Override
	public String getModule() {		
		return "videos";
	}
	@Override
	public String getMethodName() {		
		return "getAlbumsVideos";
	}
}
