/*
 * Names three browsing depths: the album list, an album, a sub-album.
 */
package com.galmebex.android.app;

enum BrowseLevel {
	ALBUM_LIST, ALBUM, SUBALBUM
}
