/*
 * Requests one page of an album's videos through module "videos", method "getVideosAlbum". The
 * constructor checks the album id and page number. getParams adds them as album_id and pag.
 * getPage exposes the stored page.
 */
package com.galmebex.android.api.video;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiRequest;

import java.util.Map;

public final class VideosAlbumRequest extends ApiRequest{

	private int page;
	private String albumId;
	
	public VideosAlbumRequest(ApiCallback callback, String sessionId,
			String siteId, String albumId, int page) {
		super(callback, sessionId, siteId);
		// Zero is a valid page, so the first accepted page number is 0. A negative page or a null
		// album id throws before any field is set.
		if(albumId == null || page < 0 )
			throw new IllegalArgumentException();
		this.albumId = albumId;
		this.page = page;
	}
	
	public int getPage() {
		return page;
	}
	
	@Override
	public String getModule() {
		return "videos";
	}

	@Override
	public String getMethodName() {
	
		return "getVideosAlbum";
	}
	
	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = super.getParams();
		params.put("album_id", albumId);
		// The page goes out in decimal under the key "pag", so page 2 becomes pag=2.
		params.put("pag", Integer.toString(page));
		return params;
	}

}
