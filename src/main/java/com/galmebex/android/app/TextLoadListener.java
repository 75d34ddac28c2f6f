/*
 * Receives the text a TextLoader has loaded, or its cached text, together with that loader.
 */
package com.galmebex.android.app;

public interface TextLoadListener {

	public abstract void onTextLoaded(TextLoader loader, CharSequence text);
}
