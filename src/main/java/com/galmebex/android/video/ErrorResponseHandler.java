/*
 * Handles a failed HTTP response by parsing its body into an ErrorFeed, which it keeps in
 * errorResponse, and by never asking for a retry.
 */
package com.galmebex.android.video;

public class ErrorResponseHandler implements com.google.api.client.http.HttpUnsuccessfulResponseHandler {
    final VideoUpload outer;
    com.galmebex.android.video.ErrorFeed errorResponse;

    protected ErrorResponseHandler(VideoUpload outer)
    {
        this.outer = outer;
        // errorResponse stays null until handleResponse(...) has run at least once.
        this.errorResponse = null;
    }

	@Override
	public boolean handleResponse(com.google.api.client.http.HttpRequest request,
			com.google.api.client.http.HttpResponse response, boolean retry) throws java.io.IOException {
		// Each failure replaces the previously parsed feed.
		this.errorResponse = response.parseAs(com.galmebex.android.video.ErrorFeed.class);
		// Returning false turns down a retry of this request.
		return false;
	}

}
