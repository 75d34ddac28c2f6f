package com.galmebex.android.video;

/**
 * Writes the outer VideoUpload's error handler, parser and read timeout, then its file name and
 * developer key, into the request.
 */
class UploadRequestWriter implements com.google.api.client.http.HttpRequestInitializer {
    final VideoUpload  outer;

    UploadRequestWriter(VideoUpload outer)
    {
        this.outer = outer;
    }

	@Override
	public void initialize(com.google.api.client.http.HttpRequest request) {
        request.setUnsuccessfulResponseHandler(this.outer.errorHandler);
		request.addParser(this.outer.parser);
		request.setReadTimeout(this.outer.readTimeout);
		com.google.api.client.googleapis.GoogleHeaders headers = new com.google.api.client.googleapis.GoogleHeaders();
		headers.setSlugFromFileName(this.outer.fileName);
        headers.gdataVersion = "2";
		headers.gdataKey = this.outer.developerKey;
		request.setHeaders(headers);
		
		// With no mediaEntry, no authorization is added.
		if(this.outer.mediaEntry != null) {
			request.getHeaders().setAuthorization(com.google.api.client.googleapis.GoogleHeaders.getGoogleLoginValue(this.outer.authToken));
		}
	}
}
