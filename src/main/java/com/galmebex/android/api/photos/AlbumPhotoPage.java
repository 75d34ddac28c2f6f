/*
 * Requests one page of photos in an album via method "getPhotosAlbum" of module "photos". The
 * constructor throws IllegalArgumentException for a null album id or a page below zero, so page 0
 * is accepted. getParams adds "album_id" and the page as decimal text under "pag".
 */
package com.galmebex.android.api.photos;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiRequest;

import java.util.Map;

public final class AlbumPhotoPage extends ApiRequest {
	
	private String albumId;		// Album de fotos
	private int page;			// Pagina a mostrar del album
	
	public AlbumPhotoPage(ApiCallback aCallback, String userToken, String siteId, String aId, int aPage) {
		super(aCallback, userToken, siteId);
		
		if ((aId == null) || (aPage < 0))
			throw new IllegalArgumentException();
		
		albumId = aId;
		page = aPage;
	}
	
	public int getPage() {
		return page;
	}
	
	@Override
	public String getMethodName() {
		return "getPhotosAlbum";
	}
	
	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = super.getParams();
		params.put("album_id", albumId);
		params.put("pag", Integer.toString(page));
		return params;
	}

	@Override
	public String getModule() {
		return "photos";
	}
}
