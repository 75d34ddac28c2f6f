/*
 * Handles the answer to a replies request. Whoever builds it sets commentId and page. When the
 * answer arrives it clears the fragment's loading flag and hides its progress bar before any other
 * check. A matching answer replaces the adapter's data, sets offset to the number of replies
 * received, stores page and the load time, and tells the activityDelegate.
 */
package com.galmebex.android.app;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.ApiTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives the replies, which replace the list; a reply for a comment other than the shown one
 * is dropped.
 */
class SubCommentsLoadCallback implements ApiCallback {

	final SubCommentsFragment fragment;
	/** comment_id the request was made for. */
	String commentId;
	int page;

	SubCommentsLoadCallback(SubCommentsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onApiResult(ApiTask task, JSONObject result) {
		// This is cleared on every path, including the early returns below.
		fragment.loading = false;
		if (fragment.progressBar != null)
			fragment.progressBar.setVisibility(View.GONE);
		FragmentActivity activity = fragment.getActivity();
		if (activity == null || fragment.comment == null)
			return;
		// commentId must be set before the request runs; an answer for a comment other than the
		// one now shown returns here.
		if (!commentId.equals(fragment.comment.optString("comment_id")))
			return;
		JSONObject data = ApiResults.getData(activity, result);
		if (data == null)
			return;
		JSONArray collection = data.optJSONArray("collection");
		// A missing collection counts as empty, so the list is cleared and offset becomes 0.
		if (collection == null)
			collection = new JSONArray();
		fragment.commentsAdapter.setData(collection);
		fragment.offset = collection.length();
		fragment.commentsAdapter.notifyDataSetChanged();
		fragment.page = page;
		// lastTimestamp is the wall-clock time of this load, in milliseconds.
		fragment.lastTimestamp = System.currentTimeMillis();
		if (fragment.activityDelegate != null)
			fragment.activityDelegate.onSubCommentsLoaded(fragment);
	}
}
