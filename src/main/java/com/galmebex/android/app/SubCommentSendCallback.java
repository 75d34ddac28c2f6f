/*
 * Handles the answer to posting a reply from SubCommentsFragment. It first calls notifyLifecycle,
 * then drops the answer if the fragment is detached. On a non-200 status it shows the status
 * message and stops. Otherwise it empties the input, calls reset on the request factory and
 * reloads the replies.
 */
package com.galmebex.android.app;

import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.ApiTask;

import org.apache.http.HttpStatus;
import org.json.JSONObject;

/**
 * Answer to a posted reply: shows the error, or clears the input, tells the host (which passes
 * result 1 back) and reloads the replies.
 */
class SubCommentSendCallback implements ApiCallback {

	final SubCommentsFragment fragment;

	SubCommentSendCallback(SubCommentsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onApiResult(ApiTask task, JSONObject result) {
		// This runs before the activity check, so it happens even for a detached fragment.
		fragment.notifyLifecycle(11);
		FragmentActivity activity = fragment.getActivity();
		if (activity == null)
			return;
		int code = ApiResults.getStatusCode(result);
		if (code != HttpStatus.SC_OK) {
			Toast.makeText(activity, ApiResults.getStatusMessage(activity, code), Toast.LENGTH_LONG).show();
			return;
		}
		if (fragment.commentInput != null)
			fragment.commentInput.setText("");
		// reset comes before loadComments, so the reload only starts after the host has been told.
		fragment.requestFactory.reset();
		fragment.loadComments();
	}
}
