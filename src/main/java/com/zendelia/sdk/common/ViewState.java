/*
 * Gives each MRAID view state its lower-case name, lowered with Locale.US so the device locale
 * never changes the letters.
 */
package com.zendelia.sdk.common;

import java.util.Locale;

/**
 * The states of an MRAID ad view, written as MRAID names them.
 */
public enum ViewState {
	LOADING, DEFAULT, EXPANDED, RESIZED, HIDDEN;

	@Override
	public String toString() {
		return name().toLowerCase(Locale.US);
	}
}
