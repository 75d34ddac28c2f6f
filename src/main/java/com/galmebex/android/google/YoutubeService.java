/*
 * Holds the Atom link type read from the service's XML answers; each @Key name that starts with @
 * binds a field to an attribute of the element, not to a child element.
 */
package com.galmebex.android.google;

import com.google.api.client.util.Key;

/**
 * Atom elements of the video service's answers.
 */
public class YoutubeService {

	/**
	 * An Atom link of a video entry: its relation, type and address.
	 */
	public static class Link {
		@Key("@rel") public String rel;
		@Key("@type") public String type;
		@Key("@href") public String href;

		@Override
		public String toString() {
			return rel + ": " + href;
		}
	}
}
