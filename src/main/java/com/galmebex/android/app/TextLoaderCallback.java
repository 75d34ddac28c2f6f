/*
 * Stores the shouts text loaded for its TextLoader, stamps the load time and passes the text on to
 * the loader's listener.
 */
package com.galmebex.android.app;

import com.galmebex.android.api.shouts.ShoutsListener;
import com.galmebex.android.api.shouts.ShoutsLoader;

class TextLoaderCallback implements ShoutsListener {

	final TextLoader owner;
	
	TextLoaderCallback(TextLoader textLoader) {
		this.owner = textLoader;
	}
	
	@Override
	public void onShoutsLoaded(ShoutsLoader loader, CharSequence text) {
		// Replies that arrive while the loader is not marked loading are dropped, so only the
		// first reply after a loadText is taken.
		if (owner.loading) {
			owner.loading = false;
			owner.text = text;
			owner.updatedAt = System.currentTimeMillis();
			if (owner.listener != null) {
				owner.listener.onTextLoaded(owner, text);
			}
		}
	}
}
