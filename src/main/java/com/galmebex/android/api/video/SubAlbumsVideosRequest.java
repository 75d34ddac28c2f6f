/*
 * Requests the sub-albums of one album: module "videos", method "getSubAlbumsVideos". The
 * constructor requires a non-null album id, and getParams adds it as album_id.
 */
package com.galmebex.android.api.video;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiRequest;

import java.util.Map;

public final class SubAlbumsVideosRequest extends ApiRequest{
	
	private String albumId;
	
	public SubAlbumsVideosRequest(ApiCallback callback, String sessionId,
			String siteId, String albumId) {
		super(callback, sessionId, siteId);
		// Because of this check, album_id is always set to a non-null value in getParams.
		if(albumId == null)
			throw new IllegalArgumentException();
		this.albumId = albumId;
	}
	
	@Override
	public String getModule() {
		return "videos";
	}

	@Override
	public String getMethodName() {
		return "getSubAlbumsVideos";
	}
	
	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = super.getParams();
		params.put("album_id", albumId);
		return params;
	}
}
