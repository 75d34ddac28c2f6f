/*
 * Called by SubCommentsLoadCallback after a loaded page of replies has been stored in the
 * fragment.
 */
package com.galmebex.android.app;

/**
 * Optional listener of a SubCommentsFragment's host: told after each load of the replies.
 */
public interface SubCommentsListener {

	public void onSubCommentsLoaded(SubCommentsFragment fragment);
}
