package com.galmebex.android.app;

import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

/**
 * Opens the replies of a tapped comment through the host; the footer row has no comment.
 */
class CommentItemClickListener implements AdapterView.OnItemClickListener {

	final CommentsFragment fragment;

	CommentItemClickListener(CommentsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.requestFactory.insertComment((JSONObject) fragment.commentsAdapter.getItem(position));
	}
}
