package com.galmebex.android.api.photos;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiRequest;

import java.util.Map;

public final class LikePhoto extends ApiRequest {
	
	private String photoId;		// Foto que le da like
	
	public LikePhoto(ApiCallback aCallback, String userToken, String aId) {
		// No site id is passed; only the token and photo id are needed.
		super(aCallback, userToken, null);
		
		// A null id throws, so photo_id is never null in the params.
		if (aId == null)
			throw new IllegalArgumentException();
		
		photoId = aId;
	}
	
	public String getPhotoId() {
		return photoId;
	}
	
	@Override
	public String getMethodName() {
		return "likePhoto";
	}
	
	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = super.getParams();
		params.put("photo_id", photoId);
		return params;
	}

	@Override
	public String getModule() {
		return "photos";
	}
}
