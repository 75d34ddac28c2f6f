package com.galmebex.android.video;

import com.galmebex.android.AppStrings;
import com.galmebex.android.app.GalmebexApplication;

public class UploadsFeedUrl extends com.google.api.client.http.GenericUrl {

	/**
	 * The feed address is a setting (config_video_uploads_url), and the constructor is visible only
	 * within this package.
	 */
	UploadsFeedUrl() {
		super(GalmebexApplication.getAppContext().getString(AppStrings.config_video_uploads_url));
	}
}
