// Stand-in for the Facebook SDK 3.x (com.facebook.SessionState).
package com.facebook;

/**
 * The life cycle of a {@link Session}.
 */
public enum SessionState {
	/**
	 * The SDK has more states, such as OPENED_TOKEN_UPDATED.
	 */
	CREATED(false, false),
	OPENING(false, false),
	OPENED(true, false),
	CLOSED(false, true);

	private final boolean opened;
	private final boolean closed;

	SessionState(boolean opened, boolean closed) {
		this.opened = opened;
		this.closed = closed;
	}

	public boolean isOpened() {
		return opened;
	}

	public boolean isClosed() {
		return closed;
	}
}
