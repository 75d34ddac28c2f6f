package com.galmebex.android.app;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.ApiTask;
import com.galmebex.android.api.photos.AlbumPhotoPage;
import com.galmebex.android.api.video.VideosAlbumRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Appends the next page of items to the detail pager.
 */
class DetailLoadMoreHandler implements ApiCallback {
	final MultimediaDetailActivity activity;

	DetailLoadMoreHandler(MultimediaDetailActivity act) {
		activity = act;
	}

	@Override
	public void onApiResult(ApiTask task, JSONObject response) {
		// If this activity is no longer active then exit immediately
		if (activity.isFinishing()) {
			return;
		}

		// Extract the data from the response
		JSONObject result = ApiResults.getData(activity, response);
		if (result == null) {
			return;
		}

		// Get the requested page
		int targetPageNumber;
		if (task instanceof AlbumPhotoPage) {
			targetPageNumber = ((AlbumPhotoPage) task).getPage();
		} else if (task instanceof VideosAlbumRequest) {
			targetPageNumber = ((VideosAlbumRequest) task).getPage();
		} else {
			return;
		}

		// Ignore loadMore events that are too far ahead or too far behind the
		// current paging position
		if (targetPageNumber != activity.paging.getPage() + 1) {
			return;
		}

		// The page number moves forward before the collection is checked, so a reply without a
		// collection still uses up that page.
		activity.paging.setPage(targetPageNumber);

		// Add the content items
		JSONArray newContent = result.optJSONArray("collection");
		if (newContent == null) {
			return;
		}
		// Items are appended in place to the adapter's own array. refresh then redraws the pager.
		JSONArray containedContent = activity.pagerAdapter.getData();

		int newSize = newContent.length();
		for (int i = 0; i < newSize; i++) {
			containedContent.put(newContent.optJSONObject(i));
		}

		// Redraw the view pager
		activity.pagerAdapter.refresh();
	}
}
