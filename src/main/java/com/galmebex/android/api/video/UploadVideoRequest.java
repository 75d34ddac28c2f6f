package com.galmebex.android.api.video;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiRequest;

import java.util.Map;

public final class UploadVideoRequest extends ApiRequest{

	private String albumId;
	private String title;
	private String link;
	
	public UploadVideoRequest(ApiCallback callback, String sessionId,
			String albumId, String title, String link) {
		// Passes null as the site id. Album id, title and link are all required and are sent
		// as album_id, title and link.
		super(callback, sessionId, null);
		if(albumId == null || title == null || link == null)
			throw new IllegalArgumentException();
		this.albumId = albumId;
		this.title = title;
		this.link = link;
	}

	@Override
	public String getModule() {
		return "videos";
	}

	@Override
	public String getMethodName() {
		return "uploadVideo";
	}
	
	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = super.getParams();
		params.put("album_id", albumId);
		params.put("title", title);
		params.put("link", link);
		return params;
	}

}
