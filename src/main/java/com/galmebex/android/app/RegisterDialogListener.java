/*
 * Dialog click listener that holds a registration activity; its click handler does nothing.
 */
package com.galmebex.android.app;

import android.content.DialogInterface;

class RegisterDialogListener implements DialogInterface.OnClickListener {

	final RegisterActivity activity;
	
	RegisterDialogListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
