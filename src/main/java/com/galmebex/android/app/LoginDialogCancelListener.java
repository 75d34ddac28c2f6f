/*
 * Dialog click handler whose onClick takes no action, leaving the activity's state unchanged.
 */
package com.galmebex.android.app;

import android.content.DialogInterface;

class LoginDialogCancelListener implements DialogInterface.OnClickListener
{

	final GalmebexActivity activity;

	LoginDialogCancelListener(GalmebexActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
	}

}
