/*
 * Appends the next page of photos or videos to an album level after a load-more request. It
 * decrements the fragment's shared loading count and hides the spinner once that count reaches
 * zero. It then reads the page number from the photo or video request and appends the collection
 * only when that page is one past the level's current page.
 */
package com.galmebex.android.app;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.ApiTask;
import com.galmebex.android.api.photos.AlbumPhotoPage;
import com.galmebex.android.api.video.VideosAlbumRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/** Agrega al nivel la siguiente página de fotos o vídeos. */
class MultimediaAlbumNextPageListener implements ApiCallback
{
	final MultimediaAlbumFragment fragment;
	MultimediaAlbumLevel level;
	
	MultimediaAlbumNextPageListener (MultimediaAlbumFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onApiResult (ApiTask reqTask, JSONObject result)
	{
		if (this.fragment.loadingCount > 0) this.fragment.loadingCount--;
		
		if (this.fragment.progressBar != null && this.fragment.loadingCount == 0)
			this.fragment.progressBar.setVisibility (View.GONE);
		
		FragmentActivity activity = this.fragment.getActivity(); if (activity == null) return;
		
		JSONObject data = ApiResults.getData (activity, result);
		if (data == null) return;
		
		// A request of any other type returns before paging changes, since no page number can be
		// read from it.
		int page = 0;
		
		if (reqTask instanceof AlbumPhotoPage)
			page = ((AlbumPhotoPage) reqTask).getPage();
		
		else if (reqTask instanceof VideosAlbumRequest)
			page = ((VideosAlbumRequest) reqTask).getPage();
		
		else return;
		
		// With the level on page 1, a reply for page 2 moves it to page 2 and appends; a late
		// duplicate for page 2 then fails this check and adds nothing.
		if (page != this.level.paging.getPage() + 1) return;
		
		this.level.paging.setPage (page);
		
		JSONArray collection = data.optJSONArray ("collection");
		if (collection == null) return;
		
		JSONArray albums = this.level.adapter.getData();
		
		for (int index = 0, count = collection.length(); index < count; index++)
			albums.put (collection.optJSONObject (index));
		
		this.level.adapter.notifyDataSetChanged();
	}
}
