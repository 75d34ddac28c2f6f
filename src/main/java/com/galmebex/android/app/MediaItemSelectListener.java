/*
 * Reacts to a tap on a pager item. For photos, it calls the activity's photo handler. Otherwise,
 * it plays the video_url of the pager item at the tapped index.
 */
package com.galmebex.android.app;

import android.net.Uri;

import com.galmebex.android.adapters.ItemSelectListener;

import org.json.JSONObject;

class MediaItemSelectListener implements ItemSelectListener {
	final MultimediaDetailActivity activity;

	MediaItemSelectListener(MultimediaDetailActivity act) {
		activity = act;
	}

	@Override
	public void onItemSelect(int itemIndex) {
		if (activity.mediaType == MediaType.PHOTO) {
			activity.onPhotoSelected();
		} else {
			JSONObject videoObject = activity.pagerAdapter.getData().optJSONObject(itemIndex);

			Uri videoUri = Uri.parse(videoObject.optString("video_url"));
			activity.playVideo(videoUri);
		}
	}
}
