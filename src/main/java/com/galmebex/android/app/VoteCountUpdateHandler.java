/*
 * Refreshes an item's like and comment counts after a vote, from a fresh photo or video detail
 * reply. It finds the item at the stored position in the activity's paging collection. New counts
 * are written into that item only when the reply's id matches the item's id. The count labels
 * change when that item is the one on screen. Position and mediaType must be set before the
 * request runs.
 */
package com.galmebex.android.app;

import com.galmebex.android.AppStrings;
import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.ApiTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class VoteCountUpdateHandler implements ApiCallback {
	final MultimediaDetailActivity activity;
	/**
	 * Index of the voted item in the activity's paging collection.
	 */
	int position;
	MediaType mediaType;

	VoteCountUpdateHandler(MultimediaDetailActivity act) {
		activity = act;
	}

	@Override
	public void onApiResult(ApiTask task, JSONObject response) {
		if (activity.isFinishing()) {
			return;
		}

		JSONObject responseData = ApiResults.getData(activity, response);
		if (responseData == null) {
			return;
		}

		JSONArray content = activity.paging.getCollection();
		if (content == null) {
			return;
		}

		JSONObject item = content.optJSONObject(position);
		if (item == null) {
			return;
		}

		switch (mediaType) {
			case PHOTO:
				String photoId = responseData.optString("photo_id");
				// The id check stops counts landing on a different item if the collection changed
				// while the request was out.
				if (photoId.equals(item.optString("photo_id"))) {
					int voteCount = responseData.optInt("photo_num_votes");
					int commentCount = responseData.optInt("photo_num_comments");
					// Photo comment totals include subcomments: 3 comments and 2 subcomments show
					// as 5.
					commentCount += responseData.optInt("photo_num_subcomments");
					try {
						item.put("photo_num_votes", voteCount);
						item.put("photo_num_comments", commentCount);

						// Labels are updated only when the voted item is the one currently shown.
						if (position == activity.viewPager.getCurrentItem()) {
							activity.likeCountText.setText(Integer.toString(voteCount) + " " + activity.getString(AppStrings.like));
							activity.commentCountText.setText(Integer.toString(commentCount) + " " + activity.getString(AppStrings.comments));
						}
					} catch (JSONException ex) {
						// OK to ignore
					}
				}
				break;
			// Video counts come straight from the reply, with no subcomment term.
			case VIDEO:
				String videoId = responseData.optString("video_id");
				if (videoId.equals(item.optString("video_id"))) {
					int voteCount = responseData.optInt("video_num_votes");
					int commentCount = responseData.optInt("video_num_comments");
					try {
						item.put("video_num_votes", voteCount);
						item.put("video_num_comments", commentCount);

						if (position == activity.viewPager.getCurrentItem()) {
							activity.likeCountText.setText(Integer.toString(voteCount) + " " + activity.getString(AppStrings.like));
							activity.commentCountText.setText(Integer.toString(commentCount) + " " + activity.getString(AppStrings.comments));
						}
					} catch (JSONException ex) {
						// OK to ignore
					}
				}
				break;
		}
	}
}
