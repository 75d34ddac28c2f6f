/*
 * Dialog click listener that does nothing on click; the stored activity is never read.
 */
package com.galmebex.android.app;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {
	final MultimediaDetailActivity activity;
	
	EmptyDialogClickListener(MultimediaDetailActivity act) {
		activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// NOP
	}
}
