package com.galmebex.android.app;

import android.content.DialogInterface;

/**
 * Button handler that does nothing, so clicking only closes the dialog.
 */
class EmptyDialogClickListener2 implements DialogInterface.OnClickListener
{

	final GalmebexActivity activity;

	EmptyDialogClickListener2(GalmebexActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
	}

}
