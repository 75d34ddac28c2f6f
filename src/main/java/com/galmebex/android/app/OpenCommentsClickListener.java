/*
 * Opens the comments screen for the item shown in the detail pager. The photo or video id is
 * passed as an intent extra, along with the title and thumbnail when present.
 */
package com.galmebex.android.app;

import android.content.Intent;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

class OpenCommentsClickListener implements View.OnClickListener {
	final MultimediaDetailActivity activity;

	OpenCommentsClickListener(MultimediaDetailActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		// The intent is built first but is dropped if any check below returns.
		Intent intent = new Intent(activity, MultimediaCommentsActivity.class);

		JSONArray currentItems = activity.pagerAdapter.getData();
		int currentItemIndex = activity.viewPager.getCurrentItem();
		JSONObject currentItem = currentItems.optJSONObject(currentItemIndex);
		if (currentItem == null) {
			return;
		}

		String title;
		switch (activity.mediaType) {
			case PHOTO: {
				String photoId = currentItem.optString("photo_id");
				// An id that is a JSON null (read as "null") or missing (read as empty) ends the
				// click with no screen opened.
				if (photoId.equals("null") || photoId.length() == 0) {
					return;
				}
				intent.putExtra("photoId", photoId);
				title = currentItem.optString("photo_title");
				break;
			}

			case VIDEO: {
				String videoId = currentItem.optString("video_id");
				if (videoId.equals("null") || videoId.length() == 0) {
					return;
				}
				intent.putExtra("videoId", videoId);
				title = currentItem.optString("video_title");
				break;
			}

			default:
				return;
		}

		// Title and thumbnail are optional extras, left out when they are null or empty.
		if (!title.equals("null") && title.length() > 0) {
			intent.putExtra("title", title);
		}

		String thumbnail = currentItem.optString("thumbnail");
		if (!thumbnail.equals("null") && thumbnail.length() > 0) {
			intent.putExtra("thumbnail", thumbnail);
		}

		activity.startActivityForResult(intent, 1);
	}
}
