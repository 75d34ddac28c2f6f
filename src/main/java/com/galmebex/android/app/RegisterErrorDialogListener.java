/*
 * Button listener for the registration error dialog; its handler does nothing, so the activity
 * stays open.
 */
package com.galmebex.android.app;

import android.content.DialogInterface;

class RegisterErrorDialogListener implements DialogInterface.OnClickListener {

	final RegisterCallback callback;
	
	RegisterErrorDialogListener(RegisterCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
