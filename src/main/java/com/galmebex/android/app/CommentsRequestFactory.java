package com.galmebex.android.app;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.GetCommentsRequest;
import com.galmebex.android.api.InsertCommentRequest;

import org.json.JSONObject;

/**
 * Host of a CommentsFragment: builds the list and post requests of its item's comments, hears
 * that a comment was posted (reset) and opens the replies of a tapped comment (insertComment).
 */
public interface CommentsRequestFactory {

	public GetCommentsRequest createPagedRequest(ApiCallback callback, String token, String siteId, String itemId, int page);

	public InsertCommentRequest createPostRequest(ApiCallback callback, String token, String itemId, String body);

	public void reset();

	public void insertComment(JSONObject comment);
}
