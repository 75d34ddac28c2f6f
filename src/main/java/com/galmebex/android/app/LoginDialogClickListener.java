package com.galmebex.android.app;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Opens the login activity when a user wants to log in
 *
 */
class LoginDialogClickListener implements DialogInterface.OnClickListener
{

	final GalmebexActivity activity;

	LoginDialogClickListener(GalmebexActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		Intent intent;
		// The intent is started from the activity, not the base context, so no new-task flag is
		// needed. Its result (143) reaches the activity's onLoginResult.
		intent = new Intent(activity.getBaseContext(), LoginActivity.class);
		activity.startActivityForResult(intent, 143);
	}

}
