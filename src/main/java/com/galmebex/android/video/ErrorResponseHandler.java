package com.galmebex.android.video;

public class ErrorResponseHandler implements com.google.b.a.b.s {
    final VideoUpload outer;
    com.galmebex.android.video.ErrorFeed errorResponse;

    protected ErrorResponseHandler(VideoUpload _outer)
    {
        this.outer = _outer;
        // errorResponse stays null until a(...) has run at least once.
        this.errorResponse = null;
    }

	@Override
	public boolean a(com.google.b.a.b.k request,
			com.google.b.a.b.o response, boolean retry) throws java.io.IOException {
		// Replaces any earlier errorResponse with the newly parsed ErrorFeed, then always returns
		// false.
		this.errorResponse = response.a(com.galmebex.android.video.ErrorFeed.class);
		return false;
	}

}
