package com.galmebex.android.api.photos;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiRequest;

import java.util.Map;

public class DeletePhoto extends ApiRequest {
	
	private String photoId;		// Id de foto que se borra

	public DeletePhoto(ApiCallback aCallback, String userToken, String aId) {
		// No site id is passed; deletion needs only the token and the photo id.
		super(aCallback, userToken, null);
		
		// A null id fails at construction rather than later when the params are built.
		if (aId == null)
			throw new IllegalArgumentException();
		
		photoId = aId;
	}
	
	public String getPhotoId() {
		return photoId;
	}
	
	@Override
	public String getMethodName() {
		return "deletePhoto";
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
