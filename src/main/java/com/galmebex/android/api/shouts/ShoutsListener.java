/*
 * Callback that receives a finished ShoutsLoader together with the styled text that loader built.
 */
package com.galmebex.android.api.shouts;

public interface ShoutsListener {
	public void onShoutsLoaded(ShoutsLoader request, CharSequence shoutsText);
}
