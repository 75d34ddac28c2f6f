package com.galmebex.android.video;

/**
 * Writes the outer VideoUpload's visibility, comments and ratings settings, then its title and
 * category, into the request.
 */
class UploadRequestWriter implements com.google.api.client.http.HttpRequestInitializer {
    final VideoUpload  outer;

    UploadRequestWriter(VideoUpload _outer)
    {
        outer = _outer;
    }

	@Override
	public void initialize(com.google.api.client.http.HttpRequest request) {
        request.setUnsuccessfulResponseHandler(this.outer.visibility);
		request.addParser(this.outer.comments);
		request.setReadTimeout(this.outer.ratings);
		com.google.api.client.googleapis.GoogleHeaders entry = new com.google.api.client.googleapis.GoogleHeaders();
		entry.setSlugFromFileName(this.outer.title);
        entry.gdataVersion = "2";
		entry.gdataKey = this.outer.category;
		request.setHeaders(entry);
		
		// With no mediaEntry, no authorization is added.
		if(this.outer.mediaEntry != null) {
			request.getHeaders().setAuthorization(com.google.api.client.googleapis.GoogleHeaders.getGoogleLoginValue(this.outer.authToken));
		}
	}
}
