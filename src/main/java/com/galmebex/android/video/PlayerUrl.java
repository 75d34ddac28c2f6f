/*
 * Maps the player's "default" key into defaultUrl, which toString prints.
 */
package com.galmebex.android.video;

public class PlayerUrl {
	@Override
	public String toString() {
		return "DefaultURL: " + defaultUrl;
	}
	@com.google.api.client.util.Key("default") String defaultUrl;
}
