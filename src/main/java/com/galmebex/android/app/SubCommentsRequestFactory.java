/*
 * Lets the host decide how replies are fetched and posted: the fragment passes in the callback,
 * token and ids and gets a request back. SubCommentSendCallback calls reset after a reply is
 * accepted, just before the list reloads.
 */
package com.galmebex.android.app;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.GetSubCommentsRequest;
import com.galmebex.android.api.InsertSubCommentRequest;

/**
 * Host of a SubCommentsFragment: builds the list and post requests of a comment's replies and
 * hears that a reply was posted (reset).
 */
public interface SubCommentsRequestFactory {

	public GetSubCommentsRequest createPagedRequest(ApiCallback callback, String token, String siteId, String commentId, int page);

	public InsertSubCommentRequest createPostRequest(ApiCallback callback, String token, String itemId, String commentId, String body);

	public void reset();
}
