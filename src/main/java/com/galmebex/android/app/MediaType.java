/*
 * Kind of media a detail screen shows and acts on: photo or video.
 */
package com.galmebex.android.app;

public enum MediaType {
	PHOTO, VIDEO
}
