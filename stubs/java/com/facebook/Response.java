// Stand-in for the Facebook SDK 3.x (com.facebook.Response).
package com.facebook;

/**
 * The answer to a {@link Request}; its content goes to the request's callback.
 */
public class Response {

	/**
	 * Empty here; the SDK's Response carries the graph object and any error.
	 */
	Response() {
	}
}
