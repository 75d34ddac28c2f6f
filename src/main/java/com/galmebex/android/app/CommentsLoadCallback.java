package com.galmebex.android.app;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.ApiTask;
import com.galmebex.android.api.ApiCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Worker class for loading comments
 *
 */
class CommentsLoadCallback implements ApiCallback
{
	/**
	 * Callers must set requestMatchId to the match id of each request before its result arrives; the
	 * merge check below calls equals on it.
	 */
	final CommentsFragment fragment;
	/**
	 * Match id the request was made for, compared with the fragment's match id
	 */
	String requestMatchId;
	
	/**
	 * Initializes the callback with the comments fragment
	 * @param fragment the comments fragment
	 */
	CommentsLoadCallback(CommentsFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onApiResult(ApiTask task, JSONObject result)
	{
		// Loading is cleared before any early return, so a detached fragment or a rejected
		// response never leaves the fragment stuck loading.
		fragment.loading = false;
		FragmentActivity activity = fragment.getActivity();
		if(activity == null)
		{
			return;
		}
		JSONObject data;
		data = ApiResults.getData(activity, result);
		
		// The first-page view toggles run only while recordCount is 0, also when the load failed.
		// Afterwards recordCount holds the "records" count, or 0 when that field is missing.
		if(fragment.recordCount == 0)
		{
			if(fragment.listView != null)
			{
				fragment.listView.getEmptyView().setVisibility(View.VISIBLE);
			}
			if(fragment.progressBar != null)
			{
				fragment.progressBar.setVisibility(View.GONE);
			}
		}
		if(data == null)
		{
			return;
		}
		fragment.recordCount = data.optInt("records");

		JSONArray collection = data.optJSONArray("collection");
		if(collection == null)
		{
			//maybe there's a problem with the data...
			if(fragment.listener != null)
			{
				fragment.listener.onCommentsLoaded(fragment);
			}
		}
		else
		{
			JSONArray myComments = fragment.commentsAdapter.getData();
			int nmyComments = myComments.length();
			// The whole list is replaced when nothing is shown yet, there is no list view, or the
			// response is for a match other than the one now shown.
			if(nmyComments == 0 ||
				fragment.listView == null ||
				! requestMatchId.equals(fragment.matchId))
			{
				fragment.commentsAdapter.setData(collection);
				fragment.loadedPages = 1;
				// lastLoadTime holds the wall-clock time of this load in milliseconds.
				fragment.lastLoadTime = System.currentTimeMillis();
				if(fragment.listener != null)
				{
					fragment.listener.onCommentsLoaded(fragment);
				}
				return;
			}

			//quickly check there are new comments
			int ncomments = collection.length();
			if(ncomments == 0)
			{
				fragment.lastLoadTime = System.currentTimeMillis();
				if(fragment.listener != null)
				{
					fragment.listener.onCommentsLoaded(fragment);
				}
				return;
			}
			
			JSONObject lastComment;
			lastComment = collection.optJSONObject(ncomments - 1);
			int lastCommentId = lastComment.optInt("comment_id", -1);
			int limit;

			if(lastCommentId != -1)
			{
				int index = 0;
				int tmpIndex = 0;
				// Only the first min(received, shown) shown comments are searched. If there is no
				// match, index stays 0.
				limit = ncomments < nmyComments ? ncomments : nmyComments;
				for(tmpIndex =0; tmpIndex < limit; tmpIndex++)
				{
					JSONObject shownComment = myComments.optJSONObject(tmpIndex);

					if(shownComment == null)
						continue;

					if(lastCommentId == shownComment.optInt("comment_id", -1))
					{
						index = tmpIndex;
						break;
					}
				}

				// Shown comments are appended from the one after the match onward, up to the pages
				// already loaded (page size times pages). Example: 3 received, match at 0, 5 shown:
				// shown entries 1 to 4 are appended.
				ncomments = index;
				for(int i = index; i < nmyComments && collection.length() < data.optInt("items_page") * fragment.loadedPages; i++)
				{
					if(index > ncomments)
					{
						collection.put(myComments.optJSONObject(i));
					}
					else
					{
						index++;
					}
				}

				fragment.commentsAdapter.setData(collection);
				fragment.lastLoadTime = System.currentTimeMillis();
				fragment.commentsAdapter.notifyDataSetChanged();
				if(fragment.listener != null)
				{
					fragment.listener.onCommentsLoaded(fragment);
				}
			}
			else
			{
				fragment.lastLoadTime = System.currentTimeMillis();
				if(fragment.listener != null)
				{
					fragment.listener.onCommentsLoaded(fragment);
				}
			}
		}
	}
}
