/*
 * Fetches one video through module "videos", method "getVideo". The constructor requires a
 * non-null video id, and getParams adds it to the base map as video_id.
 */
package com.galmebex.android.api.video;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiRequest;

import java.util.Map;

public final class GetVideoRequest extends ApiRequest{	
	
	private String videoId;
	
	
	public GetVideoRequest(ApiCallback callback, String sessionId,
			String siteId, String videoId) {
		super(callback, sessionId, siteId);
		// Rejecting null here means getParams never puts a null value under video_id.
		if(videoId == null)
			throw new IllegalArgumentException();
		this.videoId = videoId;
	}
	
	@Override
	public String getModule() {		
		return "videos";
	}
	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = super.getParams();
		params.put("video_id", videoId);
		return params;
	}

	@Override
	public String getMethodName() {
		return "getVideo";
	}

}
