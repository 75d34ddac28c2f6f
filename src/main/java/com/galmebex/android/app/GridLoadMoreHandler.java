/*
 * Appends the next page of an album's photos or videos to a grid when its reply arrives. It counts
 * down the fragment's pending loads and extracts the reply data. Only the page right after the
 * controller's current one is accepted. It then advances the page number, appends the new items to
 * the adapter's own array and notifies the grid.
 */
package com.galmebex.android.app;

import android.support.v4.app.FragmentActivity;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.ApiTask;
import com.galmebex.android.api.photos.AlbumPhotoPage;
import com.galmebex.android.api.video.VideosAlbumRequest;

import org.json.JSONArray;
import org.json.JSONObject;

class GridLoadMoreHandler implements ApiCallback {
	final MultimediaAlbumFragment fragment;
	/**
	 * Must be set before the request runs; its paging and adapter are the ones updated.
	 */
	MultimediaGridController controller;

	GridLoadMoreHandler(MultimediaAlbumFragment frag) {
		fragment = frag;
	}

	@Override
	public void onApiResult(ApiTask task, JSONObject response) {
		if(fragment.loadingCount > 0) {
			fragment.loadingCount--;
		}
		FragmentActivity fragmentActivity = fragment.getActivity();
		if (fragmentActivity == null) {
			return;
		}

		JSONObject result = ApiResults.getData(fragmentActivity, response);
		if (result == null) {
			return;
		}

		int targetPageNumber;
		if (task instanceof AlbumPhotoPage) {
			targetPageNumber = ((AlbumPhotoPage) task).getPage();
		} else if (task instanceof VideosAlbumRequest) {
			targetPageNumber = ((VideosAlbumRequest) task).getPage();
		} else {
			return;
		}

		// Ignore events that are not current or next
		if (targetPageNumber != controller.paging.getPage() + 1) {
			// At page 2, only a page 3 reply is used; a late or repeated one is dropped.
			return;
		}
		// The page advances even when the reply then turns out to have no collection.
		controller.paging.setPage(targetPageNumber);

		JSONArray newContent = result.optJSONArray("collection");
		if (newContent == null) {
			return;
		}
		JSONArray addContent = controller.adapter.getData();

		int newSize = newContent.length();
		for (int i = 0; i < newSize; i++) {
			addContent.put(newContent.optJSONObject(i));
		}

		controller.adapter.notifyDataSetChanged();
	}
}
