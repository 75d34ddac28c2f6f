/*
 * Kind of media counted by AlbumAdapter; VIDEOS selects the video plural and PHOTOS the photo one.
 */
package com.galmebex.android.adapters;

public enum MediaType
{
	PHOTOS, VIDEOS
}
