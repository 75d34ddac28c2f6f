/*
 * Handles the answer to the final upload request for UploadActivity. It always hides the progress
 * first, then shows the done dialog on status 200 or a toast with the status message otherwise.
 * The creator sets name and video before the request runs, and both are only passed on to
 * showUploadedDialog.
 */
package com.galmebex.android.app;

import android.widget.Toast;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.ApiTask;

import org.apache.http.HttpStatus;
import org.json.JSONObject;

/**
 * Handles the photo or video upload reply: the done dialog names the album, a failure shows its
 * message.
 */
class UploadSubmitCallback implements ApiCallback {
	final UploadActivity activity;
	/** Album name for the done dialog. */
	String name;
	/** True for a video upload. */
	boolean video;

	UploadSubmitCallback(UploadActivity act) {
		activity = act;
	}

	@Override
	public void onApiResult(ApiTask task, JSONObject result) {
		activity.hideProgress();
		int status = ApiResults.getStatusCode(result);
		if (status == HttpStatus.SC_OK) {
			activity.showUploadedDialog(video, name);
		} else {
			Toast.makeText(activity, ApiResults.getStatusMessage(activity, status), Toast.LENGTH_LONG).show();
		}
	}
}
