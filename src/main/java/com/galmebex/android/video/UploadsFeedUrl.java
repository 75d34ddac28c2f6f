package com.galmebex.android.video;

public class UploadsFeedUrl extends com.google.api.client.http.GenericUrl {

	/**
	 * The feed address is fixed, and the constructor is visible only within this package.
	 */
	UploadsFeedUrl() {
		super("http://uploads.gdata.youtube.com/feeds/api/users/default/uploads");
	}
}
