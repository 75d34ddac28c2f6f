/*
 * Handles the confirm button of a delete dialog on the detail screen: it reads the item shown in
 * the activity's view pager, builds a photo or video delete request from that item's id and the
 * session token, then shows a progress message and runs the request. The reply goes to a
 * DeleteResponseHandler bound to the same activity.
 */
package com.galmebex.android.app;

import android.content.DialogInterface;

import com.galmebex.android.AppStrings;
import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiTask;
import com.galmebex.android.api.photos.DeletePhoto;
import com.galmebex.android.api.video.DeleteVideoRequest;

import org.json.JSONArray;
import org.json.JSONObject;

class DeleteConfirmDialogListener implements DialogInterface.OnClickListener {
	final MultimediaDetailActivity activity;

	DeleteConfirmDialogListener(MultimediaDetailActivity act) {
		activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String sessionToken = activity.getSession().getToken();
		// Without a session token, nothing is sent and no progress is shown.
		if (sessionToken == null) {
			return;
		}

		ApiTask task = null;

		final ApiCallback callback = new DeleteResponseHandler(activity);

		int currentItemIndex = activity.viewPager.getCurrentItem();
		JSONArray currentItems = activity.pagerAdapter.getData();
		JSONObject currentItem = currentItems.optJSONObject(currentItemIndex);
		if (currentItem == null) {
			return;
		}

		switch (activity.mediaType) {
			case PHOTO: {
				String photoId = currentItem.optString("photo_id");
				// optString turns a JSON null into the text "null". Such an item leaves task null,
				// so nothing is deleted.
				if (photoId.equals("null")) {
					break;
				}

				task = new DeletePhoto(callback, sessionToken, photoId);
				break;
			}
			case VIDEO: {
				String videoId = currentItem.optString("video_id");
				if (videoId.equals("null")) {
					break;
				}

				task = new DeleteVideoRequest(callback, sessionToken, videoId);
				break;
			}
		}

		// Progress is shown only when a request is actually sent.
		if (task != null) {
			activity.showProgress(activity.getString(AppStrings.please_wait_ellipsis));
			task.execute();
		}
	}
}
