/*
 * When the dialog button is clicked, reads the typed name, shows progress and starts a
 * ChangeUsername request with the session token. NameChangeCallback then hides the progress and
 * handles the reply.
 */
package com.galmebex.android.app;

import android.content.DialogInterface;
import android.widget.EditText;

import com.galmebex.android.api.auth.ChangeUsername;

class NameChangeClickListener implements DialogInterface.OnClickListener
{

	final GalmebexActivity activity;
	private final EditText editText;

	NameChangeClickListener(GalmebexActivity activity, EditText editText)
	{
		this.activity = activity;
		this.editText = editText;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.showProgress(null);

		// The text is read at click time, so the callback receives exactly the name that was sent.
		final String name = editText.getText().toString();

		ChangeUsername task = new ChangeUsername(
				activity.session.getToken(),
				name,
				new NameChangeCallback(this, name));

		task.execute();
	}

}
