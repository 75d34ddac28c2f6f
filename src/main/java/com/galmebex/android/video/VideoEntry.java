package com.galmebex.android.video;

import java.util.List;

public class VideoEntry {
	/**
	 * Returns null when the entry had no id.
	 */
	public String getId() {
		return id;
	}
	/**
	 * Returns the address that plays the video, or null when the entry had none.
	 */
	public String getPlayerUrl() {
		return player != null ? player.defaultUrl : null;
	}
	@Override
	public String toString() {
		return "Id: " + id + " Title: " + title + " Description: " + description + " Player: " + player + " Links: " + links;
	}
	@com.google.api.client.util.Key String id;
	@com.google.api.client.util.Key String title;
	@com.google.api.client.util.Key String description;
	@com.google.api.client.util.Key PlayerUrl player;
	@com.google.api.client.util.Key("link") List<com.galmebex.android.google.YoutubeService.Link> links;
}
