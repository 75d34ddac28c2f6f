package com.galmebex.android.video;

public class UploadsFeedUrl extends com.google.b.a.b.e {

	/**
	 * The feed address is fixed, and the constructor is visible only within this package.
	 */
	UploadsFeedUrl() {
		super("http://uploads.gdata.youtube.com/feeds/api/users/default/uploads");
	}
}
