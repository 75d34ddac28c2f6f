/*
 * Sends a new comment through InsertCommentRequest unchanged, routed to the "photos" module;
 * constructor arguments pass straight through.
 */
package com.galmebex.android.api.photos;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.InsertCommentRequest;

public class PhotosBasicRequest extends InsertCommentRequest {

	public PhotosBasicRequest(ApiCallback aCallback, String userToken, String aId, String aText) {
		super(aCallback, userToken, aId, aText);
	}
	
	@Override
	public String getModule() {
		return "photos";
	}
}
