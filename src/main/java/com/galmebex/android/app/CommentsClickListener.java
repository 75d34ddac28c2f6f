/*
 * Forwards any click on the attached view to the fragment's sendComment, whichever view it was.
 */
package com.galmebex.android.app;

import android.view.View;

class CommentsClickListener implements View.OnClickListener {

	final CommentsFragment fragment;

	CommentsClickListener(CommentsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.sendComment();
	}
}
