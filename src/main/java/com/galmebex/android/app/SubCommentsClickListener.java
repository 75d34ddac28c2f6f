/*
 * Keeps the replies fragment it is built with and calls its sendComment on each click; the clicked
 * view is not read.
 */
package com.galmebex.android.app;

import android.view.View;

/**
 * Forwards every click on the send button to the fragment's sendComment.
 */
class SubCommentsClickListener implements View.OnClickListener {

	final SubCommentsFragment fragment;

	SubCommentsClickListener(SubCommentsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.sendComment();
	}
}
