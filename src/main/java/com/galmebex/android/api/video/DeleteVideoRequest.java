package com.galmebex.android.api.video;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiRequest;

import java.util.Map;

public class DeleteVideoRequest extends ApiRequest{

	private String videoId;
	
	public DeleteVideoRequest(ApiCallback callback, String sessionId, String videoId) {
		// Takes no site id. A non-null video id is required; it is sent as video_id and also
		// exposed through getVideoId.
		super(callback, sessionId, null);
		if (videoId == null)
			throw new IllegalArgumentException();
		this.videoId = videoId;
	}
	
	public String getVideoId(){
		return videoId;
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
		return "deleteVideo";
	}
}
