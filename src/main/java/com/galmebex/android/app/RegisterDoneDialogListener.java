/*
 * Closes the registration activity from the done dialog, setting RESULT_OK before finish so that
 * the caller receives a successful result.
 */
package com.galmebex.android.app;

import android.app.Activity;
import android.content.DialogInterface;

class RegisterDoneDialogListener implements DialogInterface.OnClickListener {

	final RegisterCallback callback;
	
	RegisterDoneDialogListener(RegisterCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		callback.activity.setResult(Activity.RESULT_OK);
		callback.activity.finish();
	}
}
