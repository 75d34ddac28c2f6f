// Stand-in for the Facebook SDK 3.5+ (com.facebook.widget.FacebookDialog); only the members the app uses.
package com.facebook.widget;

import android.os.Bundle;

/**
 * A dialog of the Facebook app (share, and the like); the stand-in has none to present.
 */
public class FacebookDialog {

	private FacebookDialog() {
	}

	/**
	 * Hears how a presented dialog ended.
	 */
	public interface Callback {
		void onComplete(PendingCall pendingCall, Bundle data);

		void onError(PendingCall pendingCall, Exception error, Bundle data);
	}

	/**
	 * A dialog that was presented and has not answered yet.
	 */
	public static class PendingCall {
	}
}
