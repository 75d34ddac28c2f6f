/*
 * Enumerates the two media kinds, photos and videos, with no extra data.
 */
package com.galmebex.android.app;

public enum GridMediaType {
	PHOTOS, VIDEOS
}
