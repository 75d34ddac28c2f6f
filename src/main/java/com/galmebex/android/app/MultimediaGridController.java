/*
 * Holds the paging state, album filter adapter and thumbnail adapter for one grid of an album
 * fragment, and listens to the thumbnail adapter's edges. When the last thumbnail is reached and
 * fewer items are shown than the total record count, it requests the next page of the album's
 * photos or videos. A GridLoadMoreHandler wired back to this controller appends the result.
 */
package com.galmebex.android.app;

import android.content.Context;
import android.widget.BaseAdapter;

import com.galmebex.android.adapters.AlbumAdapter;
import com.galmebex.android.adapters.EdgeListener;
import com.galmebex.android.adapters.MediaType;
import com.galmebex.android.adapters.ThumbnailAdapter;
import com.galmebex.android.api.ApiTask;
import com.galmebex.android.api.photos.AlbumPhotoPage;
import com.galmebex.android.api.video.VideosAlbumRequest;

class MultimediaGridController implements EdgeListener {
	final MultimediaAlbumFragment fragment;
	BrowseLevel level;
	NewsPage paging;
	AlbumAdapter filter;
	ThumbnailAdapter adapter;

	public MultimediaGridController(MultimediaAlbumFragment frag, Context context) {
		fragment = frag;
		level = BrowseLevel.ALBUM_LIST;
		paging = new NewsPage();
		filter = new AlbumAdapter();
		if (frag.mediaType == MultimediaType.VIDEOS) {
			filter.setMediaType(MediaType.VIDEOS);
		}
		adapter = new ThumbnailAdapter(context);
		adapter.setListener(this);
	}

	@Override
	public void onFirstItem(BaseAdapter adapter) {
		// NOP
	}

	@Override
	public void onLastItem(BaseAdapter adapter) {
		// Only load more while not all records are shown
		if (this.adapter.getCount() >= paging.getRecords()) {
			// With 40 shown of 100 records, a request goes out; with 100 of 100, it returns here.
			return;
		}

		UserSession session = UserSession.getInstance();
		String token = session.getToken();
		String siteId = session.getSiteId();
		// A request is still sent when only one of the token or site id is present.
		if (token == null && siteId == null) {
			return;
		}

		// The paging query holds the album id; without it, no page can be asked for.
		String albumId = paging.getQuery();
		if (albumId == null) {
			return;
		}
		// Counted before sending; GridLoadMoreHandler counts it down when the reply arrives.
		fragment.loadingCount++;

		GridLoadMoreHandler callback = new GridLoadMoreHandler(fragment);
		callback.controller = this;

		ApiTask task;
		switch (fragment.mediaType) {
			case PHOTOS:
				task = new AlbumPhotoPage(callback, token, siteId, albumId, paging.getPage() + 1);
				break;
			case VIDEOS:
				task = new VideosAlbumRequest(callback, token, siteId, albumId, paging.getPage() + 1);
				break;

			default:
				return;
		}

		task.execute();
	}
}
