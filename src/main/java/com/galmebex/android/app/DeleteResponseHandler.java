package com.galmebex.android.app;

import android.widget.Toast;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.ApiTask;
import com.galmebex.android.api.photos.DeletePhoto;
import com.galmebex.android.api.video.DeleteVideoRequest;

import org.apache.http.HttpStatus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles the delete reply and removes the deleted item from the shared paging collection and from
 * the pager.
 */
class DeleteResponseHandler implements ApiCallback {
	final MultimediaDetailActivity activity;

	DeleteResponseHandler(MultimediaDetailActivity act) {
		activity = act;
	}

	@Override
	public void onApiResult(ApiTask task, JSONObject response) {
		// A reply can arrive after the activity has been closed, so it is dropped.
		if (activity.isFinishing()) {
			return;
		}

		activity.hideProgress();

		int status = ApiResults.getStatusCode(response);
		if (status != HttpStatus.SC_OK) {
			String errorText = ApiResults.getStatusMessage(activity, status);
			Toast.makeText(activity, errorText, Toast.LENGTH_LONG).show();

			return;
		}

		// Modify the contents of the current content items
		if (activity.paging == null) {
			return;
		}

		JSONArray contentItems = activity.paging.getCollection();
		if (contentItems == null) {
			return;
		}

		// Every item whose id matches the deleted one is dropped, so duplicate entries all go.
		int itemCount = contentItems.length();
		JSONArray newContentItems = new JSONArray();
		if (task instanceof DeletePhoto) {
			String photoId = ((DeletePhoto) task).getPhotoId();
			for (int i = 0; i < itemCount; i++) {
				JSONObject photo = contentItems.optJSONObject(i);
				if (photo != null) {
					if (!photoId.equals(photo.optString("photo_id"))) {
						newContentItems.put(photo);
					}
				}
			}
		} else if (task instanceof DeleteVideoRequest) {
			String videoId = ((DeleteVideoRequest) task).getVideoId();
			for (int i = 0; i < itemCount; i++) {
				JSONObject video = contentItems.optJSONObject(i);
				if (video != null) {
					if (!videoId.equals(video.optString("video_id"))) {
						newContentItems.put(video);
					}
				}
			}
		} else {
			return;
		}

		activity.paging.setCollection(newContentItems);

		// If there are still remaining items, switch to the next one. Otherwise, return to the
		// previous screen
		int newItemCount = newContentItems.length();
		// With no items left there is nothing to show, so the screen is closed.
		if (newItemCount == 0) {
			activity.finish();
			return;
		}

		// Redraw the view pager, then show the item that took the deleted one's place (the last
		// one when the deleted item was the last).
		int currentItemIndex = activity.viewPager.getCurrentItem();
		activity.pagerAdapter.setData(newContentItems);
		activity.viewPager.setCurrentItem(Math.min(currentItemIndex, newItemCount - 1));
		activity.showCurrent();
	}
}
