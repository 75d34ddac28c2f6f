package com.galmebex.android.video;

/**
 * Writes the outer VideoUpload's visibility, comments and ratings settings, then its title and
 * category, into the request.
 */
class UploadRequestWriter implements com.google.b.a.b.n {
    final VideoUpload  outer;

    UploadRequestWriter(VideoUpload _outer)
    {
        outer = _outer;
    }

	@Override
	public void a(com.google.b.a.b.k request) {
        request.a(this.outer.visibility);
		request.a(this.outer.comments);
		request.a(this.outer.ratings);
		com.google.b.a.a.a_2 entry = new com.google.b.a.a.a_2();
		entry.a(this.outer.title);
        entry.b = "2";
		entry.d = this.outer.category;
		request.a(entry);
		
		// With no mediaEntry, no media group is added.
		if(this.outer.mediaEntry != null) {
			request.b().c(com.google.b.a.a.a_2.b(this.outer.mediaEntry.mediaGroup));
		}
	}
}
