package com.galmebex.android.video;

import java.util.List;

public class VideoEntry {
	/**
	 * Returns null when the entry had no id.
	 */
	public String getId() {
		return id;
	}
	@Override
	public String toString() {
		return "Id: " + id + " Title: " + title + " Description: " + description + " Player: " + player + " Links: " + links;
	}
	@com.google.b.a.d.s String id;
	@com.google.b.a.d.s String title;
	@com.google.b.a.d.s String description;
	@com.google.b.a.d.s PlayerUrl player;
	@com.google.b.a.d.s(a = "link") List<com.galmebex.android.google.YoutubeService.Link> links;
}
