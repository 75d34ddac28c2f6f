/*
 * Requests the sub-albums of one album from method "getSubAlbumsPhotos" of module "photos". The
 * album id must be non-null. A flag fixed at construction is always sent as "include_parent", as
 * "1" when true and "0" when false.
 */
package com.galmebex.android.api.photos;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiRequest;

import java.util.Map;

public final class SubAlbumPhotos extends ApiRequest {
	
	private String albumId;			// Album principal
	private boolean includeParent;	// Mostrar album principal
	
	/**
	 * The four-argument form defaults the flag to true, so these requests send include_parent as
	 * "1".
	 */
	public SubAlbumPhotos(ApiCallback aCallback, String userToken, String siteId, String aId) {
		this(aCallback, userToken, siteId, aId, true);
	}
	
	public SubAlbumPhotos(ApiCallback aCallback, String userToken, String siteId, String aId, boolean hasParent) {
		super(aCallback, userToken, siteId);
		
		if (aId == null)
			throw new IllegalArgumentException();
		
		albumId = aId;
		includeParent = hasParent;
	}
	
	@Override
	public String getMethodName() {
		return "getSubAlbumsPhotos";
	}
	
	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = super.getParams();
		params.put("album_id", albumId);
		if (includeParent)
			params.put("include_parent", "1");
		else
			params.put("include_parent", "0");
		return params;
	}

	@Override
	public String getModule() {
		return "photos";
	}
}
