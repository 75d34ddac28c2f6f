/*
 * Dialog button listener that drops the fragment's reference to the shout dialog, so
 * SendShoutClickListener ignores later clicks.
 */
package com.galmebex.android.app;

import android.content.DialogInterface;

class ShoutDialogDismissListener implements DialogInterface.OnClickListener {
	
	final ShoutsMapFragment fragment;
	
	ShoutDialogDismissListener(ShoutsMapFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.dialog = null;
	}
}
