/*
 * Handles an album list answer for UploadActivity, and the task's class decides which list it is.
 * A photo or video sub-album answer switches the list to the single-choice adapter, with row
 * clicks and focusable items turned off so a tap checks a row. Any other answer refills the album
 * adapter and makes the activity the row click handler.
 */
package com.galmebex.android.app;

import android.widget.ListView;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.ApiTask;
import com.galmebex.android.api.photos.SubAlbumPhotos;
import com.galmebex.android.api.video.SubAlbumsVideosRequest;

import org.json.JSONObject;

/**
 * Fills the upload screen's album list: the top albums, whose rows open their sub-albums, or the
 * sub-albums of one album, to choose one.
 */
class UploadAlbumListCallback implements ApiCallback {
	final UploadActivity activity;

	UploadAlbumListCallback(UploadActivity act) {
		activity = act;
	}

	@Override
	public void onApiResult(ApiTask task, JSONObject result) {
		// The busy indicator is hidden even when the answer carries no data.
		activity.setSupportProgressBarIndeterminateVisibility(false);
		JSONObject data = ApiResults.getData(activity, result);
		if (data == null) {
			return;
		}
		ListView list = activity.albumList;
		if (task instanceof SubAlbumPhotos || task instanceof SubAlbumsVideosRequest) {
			activity.singleChoiceAdapter.setData(data.optJSONArray("collection"));
			list.setOnItemClickListener(null);
			list.setItemsCanFocus(false);
			list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			list.setAdapter(activity.singleChoiceAdapter);
		} else {
			// Unlike the branch above, this branch does not set the list's adapter.
			activity.albumAdapter.setData(data.optJSONArray("collection"));
			list.setOnItemClickListener(activity);
		}
	}
}
