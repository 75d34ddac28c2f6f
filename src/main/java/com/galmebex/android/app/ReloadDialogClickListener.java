package com.galmebex.android.app;

import android.content.DialogInterface;

/**
 * Reports a successful login result to the activity when the dialog button is clicked.
 *
 */
class ReloadDialogClickListener implements DialogInterface.OnClickListener
{

	final GalmebexActivity activity;

	ReloadDialogClickListener(GalmebexActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// The button index is ignored; every click reports a successful login.
		activity.onLoginResult(true);
	}

}
