package com.galmebex.android.app;

/**
 * Optional listener of a CommentsFragment's host: told after each load of the comments.
 */
public interface CommentsListener {

	public void onCommentsLoaded(CommentsFragment fragment);
}
