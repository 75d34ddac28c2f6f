package com.galmebex.android.app;

import android.support.v4.app.FragmentActivity;
import android.widget.BaseAdapter;

import com.galmebex.android.adapters.EdgeListener;
import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.ApiTask;
import com.galmebex.android.api.GetCommentsRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the next page of comments when the list shows its last row, while fewer than the
 * records are shown (loadedPages counts the pages loaded), and appends it.
 */
class CommentsLoadMoreListener implements EdgeListener, ApiCallback {

	final CommentsFragment fragment;

	CommentsLoadMoreListener(CommentsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFirstItem(BaseAdapter invoker) {
	}

	@Override
	public void onLastItem(BaseAdapter invoker) {
		if (fragment.commentsAdapter.getCount() >= fragment.recordCount) {
			if (fragment.listView != null)
				fragment.listView.removeFooterView(fragment.footerView);
			return;
		}
		if (fragment.loading || fragment.matchId == null)
			return;
		UserSession session = UserSession.getInstance();
		GetCommentsRequest request = fragment.requestFactory.createPagedRequest(this, session.getToken(),
				session.getSiteId(), fragment.matchId, fragment.loadedPages + 1);
		if (request == null)
			return;
		if (fragment.listView != null && fragment.listView.getFooterViewsCount() == 0)
			fragment.listView.addFooterView(fragment.footerView, null, false);
		fragment.loading = true;
		request.execute();
	}

	@Override
	public void onApiResult(ApiTask task, JSONObject result) {
		fragment.loading = false;
		FragmentActivity activity = fragment.getActivity();
		if (activity == null)
			return;
		if (fragment.listView != null)
			fragment.listView.removeFooterView(fragment.footerView);
		JSONObject data = ApiResults.getData(activity, result);
		GetCommentsRequest request = (GetCommentsRequest) task;
		// A page that is not the next one, or for another item, is dropped.
		if (data == null || request.getPage() != fragment.loadedPages + 1
				|| !request.getItemId().equals(fragment.matchId))
			return;
		fragment.loadedPages = request.getPage();
		fragment.recordCount = data.optInt("records");
		JSONArray collection = data.optJSONArray("collection");
		JSONArray comments = fragment.commentsAdapter.getData();
		for (int i = 0; collection != null && i < collection.length(); i++)
			comments.put(collection.optJSONObject(i));
		fragment.commentsAdapter.notifyDataSetChanged();
		if (fragment.listener != null)
			fragment.listener.onCommentsLoaded(fragment);
	}
}
