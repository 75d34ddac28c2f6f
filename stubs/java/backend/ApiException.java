// Stand-in for the app's backend server: an error answer of one call.
package backend;

/** An error of one call: its HTTP-like code (400, 401, 403, 404, 409) and message. */
final class ApiException extends Exception {

	private static final long serialVersionUID = 1L;

	final int code;

	ApiException(int code, String message) {
		super(message);
		this.code = code;
	}
}
