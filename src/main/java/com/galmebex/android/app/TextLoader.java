package com.galmebex.android.app;

import com.galmebex.android.api.shouts.ShoutsListener;
import com.galmebex.android.api.shouts.ShoutsLoader;

/**
 * Holds the last loaded shouts text and reports each load to a single listener.
 */
public class TextLoader {
	
	CharSequence text = null;
	long updatedAt = 0;
	TextLoadListener listener = null;
	boolean loading = false;
	
	private ShoutsListener loaderCallback = new TextLoaderCallback(this);
	
	public CharSequence getText() {
		return text;
	}
	
	public void setListener(TextLoadListener listener) {
		this.listener = listener;
	}
	
	public void loadText(String token, String siteId) {
		// With no token and no site id, the cached text is reported at once without loading. That
		// text may be null.
		if ((token == null) && (siteId == null)) {
			if (listener != null) {
				listener.onTextLoaded(this, text);
			}
		} else {
			// Each call starts a new loader. Earlier loaders are not cancelled.
			loading = true;
			ShoutsLoader t = new ShoutsLoader(loaderCallback, token, siteId);
			t.execute();
		}
	}
}
