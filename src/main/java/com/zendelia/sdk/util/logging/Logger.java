/*
 * Passes debug and error messages straight to android.util.Log under the caller's tag; it keeps no
 * state and filters nothing.
 */
package com.zendelia.sdk.util.logging;

import android.util.Log;

/**
 * The SDK's log, written to the Android log.
 */
public final class Logger {

	public static void debug(String tag, String message) {
		Log.d(tag, message);
	}

	public static void error(String tag, String message) {
		Log.e(tag, message);
	}
}
