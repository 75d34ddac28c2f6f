/*
 * Requests the most recently uploaded photos via method "getLastPhotosUploaded". The count must be
 * at least 1, because zero or a negative value throws IllegalArgumentException. It is sent as text
 * under "num_photos", so 12 becomes "12".
 */
package com.galmebex.android.api.photos;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiRequest;

import java.util.Map;

public final class LastUploadedPhotos extends ApiRequest {
	
	private int count;				// Cantidad de fotos a mostrar
	
	public LastUploadedPhotos(ApiCallback aCallback, String userToken, String siteId, int aCount) {
		super(aCallback, userToken, siteId);
		
		if (aCount <= 0)
			throw new IllegalArgumentException();
		
		count = aCount;
	}
	
	@Override
	public String getMethodName() {
		return "getLastPhotosUploaded";
	}
	
	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = super.getParams();
		params.put("num_photos", Integer.toString(count));
		return params;
	}

	@Override
	public String getModule() {
		return "photos";
	}
}
