package com.galmebex.android.api.video;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiRequest;

import java.util.Map;

public final class GetVideoRequest extends ApiRequest{	
	
	private String videoId;
	
	
	public GetVideoRequest(ApiCallback callback, String sessionId,
			String generateId, String video_id) {
		super(callback, sessionId, generateId);
		// The video id is required. It is stored as videoId and sent as the video_id parameter.
		if(video_id == null)
			throw new IllegalArgumentException();
		this.videoId = video_id;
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
