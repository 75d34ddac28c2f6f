/*
 * Dialog button handler that finishes UploadActivity whichever button is pressed; the dialog and
 * which arguments are not read.
 */
package com.galmebex.android.app;

import android.content.DialogInterface;

/**
 * The close button of the upload-done dialog: the upload screen ends.
 */
class UploadDialogClickListener implements DialogInterface.OnClickListener {
	final UploadActivity activity;

	UploadDialogClickListener(UploadActivity act) {
		activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
