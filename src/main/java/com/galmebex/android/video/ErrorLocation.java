/*
 * Maps an error location: its @type attribute into type and its element text into location.
 */
package com.galmebex.android.video;

public class ErrorLocation {
	@Override
	public String toString() {
		return "type: " + type + "; location: " + location;
	}
	@com.google.api.client.util.Key("@type") String type;
	@com.google.api.client.util.Key("text()") String location;
}
