/*
 * Shows the outcome of a registration request as a dialog: an error dialog with the message for
 * the returned status, or a done dialog asking the user to confirm the account by email.
 */
package com.galmebex.android.app;

import android.app.AlertDialog;

import com.galmebex.android.AppStrings;
import com.galmebex.android.api.ApiTask;
import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;

import org.apache.http.HttpStatus;
import org.json.JSONObject;

class RegisterCallback implements ApiCallback {

	final RegisterActivity activity;
	
	RegisterCallback(RegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onApiResult(ApiTask task, JSONObject response) {
		// Nothing is shown once the activity is finishing.
		if (activity.isFinishing()) return;
		
		activity.hideProgress();

		int statusCode = ApiResults.getStatusCode(response);
		if (statusCode != HttpStatus.SC_OK) {
			String statusMessage = ApiResults.getStatusMessage(activity, statusCode);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			// The Ok button's listener does nothing, so the activity stays open after the error
			// dialog closes.
			builder.setTitle(AppStrings.registration_error)
				.setMessage(statusMessage)
				.setPositiveButton("Ok", new RegisterErrorDialogListener(this))
				.show();
		} else {
			AlertDialog.Builder b = new AlertDialog.Builder(activity);
			// This close button is the only path here that ends the activity, through
			// RegisterDoneDialogListener, which sets RESULT_OK first.
			b.setNegativeButton(AppStrings.close, new RegisterDoneDialogListener(this));
			b.setTitle(AppStrings.registration_done);
			b.setMessage(AppStrings.check_your_email_to_confirm_the_new_account);
			b.create().show();
		}
	}
}
