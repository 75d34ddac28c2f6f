/*
 * Handles the reply to a like request on the detail screen. A non-OK status is shown as a toast. A
 * true data flag marks the pager item at the stored position as voted, then fetches that photo or
 * video again so VoteCountUpdateHandler can refresh its counts. Position starts at 0.
 */
package com.galmebex.android.app;

import android.widget.Toast;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.ApiTask;
import com.galmebex.android.api.photos.LikePhoto;
import com.galmebex.android.api.photos.PhotoDetail;
import com.galmebex.android.api.video.GetVideoRequest;
import com.galmebex.android.api.video.LikeVideoRequest;

import org.apache.http.HttpStatus;
import org.json.JSONException;
import org.json.JSONObject;

class VoteResponseHandler implements ApiCallback {
	final MultimediaDetailActivity activity;
	int position;

	VoteResponseHandler(MultimediaDetailActivity act) {
		activity = act;
		position = 0;
	}

	@Override
	public void onApiResult(ApiTask task, JSONObject response) {
		if (activity.isFinishing()) {
			return;
		}

		int status = ApiResults.getStatusCode(response);
		if (status != HttpStatus.SC_OK) {
			String errorText = ApiResults.getStatusMessage(activity, status);
			Toast.makeText(activity, errorText, Toast.LENGTH_LONG).show();
			return;
		}

		// Interpret the response data
		if (response.optBoolean("data") && position < activity.pagerAdapter.getItemCount()) {
			// The bound check above means an index past the pager's item count skips the update
			// entirely.
			JSONObject item = activity.pagerAdapter.getData().optJSONObject(position);
			if (item != null) {
				try {
					item.put("is_voted", true);
				} catch (JSONException ex) {
					// NOP
				}
				VoteCountUpdateHandler nextCallback = new VoteCountUpdateHandler(activity);
				nextCallback.position = position;
				ApiTask nextTask = null;
				if (task instanceof LikePhoto) {
					LikePhoto likeTask = (LikePhoto) task;
					nextCallback.mediaType = MediaType.PHOTO;
					// The detail request reuses the like request's token, site id and media id, so
					// it targets the same item.
					nextTask = new PhotoDetail(nextCallback, likeTask.getToken(), likeTask.getSiteId(), likeTask.getPhotoId());
				} else if (task instanceof LikeVideoRequest) {
					LikeVideoRequest likeTask = (LikeVideoRequest) task;
					nextCallback.mediaType = MediaType.VIDEO;
					nextTask = new GetVideoRequest(nextCallback, likeTask.getToken(), likeTask.getSiteId(), likeTask.getVideoId());
				}

				if (nextTask != null) {
					nextTask.execute();
				}
			}
		}
	}
}
