/*
 * Shows a match's photo album as a thumbnail grid, with the album name and a photo count.
 * loadAlbum asks AlbumPhotoPage for page 1 of the album, sets the album id as the query in paging
 * and keeps the session token and siteId in fields. The thumbnail adapter also serves as the
 * grid's scroll listener, with MatchPhotosLoadMoreListener as its own listener.
 */
package com.galmebex.android.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;
import com.galmebex.android.StringResources;
import com.galmebex.android.adapters.ThumbnailAdapter;
import com.galmebex.android.api.photos.AlbumPhotoPage;

public class MatchPhotosFragment extends GalmebexFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutResources.match_photos, null, false);
		
		Context context = getActivity();
		
		albumNameView = (TextView) view.findViewById(ResourceIds.name);
		albumNameView.setText(albumName);
		recordCountView = (TextView) view.findViewById(ResourceIds.records);
		// The count comes from paging. getQuantityString chooses the label form that fits this
		// number, so one photo and 12 photos get different wording.
		int records = paging.getRecords();
		recordCountView.setText(Integer.toString(records));
		countView = (TextView) view.findViewById(ResourceIds.photos);
		countView.setText(context.getResources().getQuantityString(StringResources.photos, records));
		grid = (GridView) view.findViewById(ResourceIds.grid);
		
		grid.setAdapter(photoAdapter);
		grid.setOnScrollListener(photoAdapter);
		grid.setOnItemClickListener(new MatchPhotosItemClickListener(this));
		grid.setEmptyView(view.findViewById(ResourceIds.empty));

		progressBar = (ProgressBar) view.findViewById(ResourceIds.progress);
		
		// The bar stays visible on a rebuilt view while either the first-page refresh or a load of
		// more photos runs.
		if (refreshing || loadingMore) {
			progressBar.setVisibility(View.VISIBLE);
		}
		
		return view;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The adapter is created in onCreate rather than onCreateView, so loaded thumbnails
		// survive when the view is rebuilt.
		photoAdapter = new ThumbnailAdapter(getActivity());
		photoAdapter.setListener(new MatchPhotosLoadMoreListener(this));
	}

	public long getLastLoadTime() {
		return lastUpdated;
	}
	
	public boolean loadAlbum(String albumId) {
		boolean done;
		// Returns false without a request while a refresh runs, for a null albumId, or when the
		// session has neither token nor siteId; loadingMore alone does not block a refresh.
		if (refreshing) {
			done = false;
		} else if (albumId == null) {
			done = false;
		} else {
			UserSession session = UserSession.getInstance();
			String token = session.getToken();
			String siteId = session.getSiteId();
			if (token == null && siteId == null) {
				done = false;
			} else {
		
				refreshing = true;
				this.token = token;
				this.siteId = siteId;
							
				paging.setQuery(albumId);
				
				if (progressBar != null)
					progressBar.setVisibility(View.VISIBLE);
				
				MatchPhotosRefreshListener listener = new MatchPhotosRefreshListener(this);
				listener.requestKey = albumId;
				new AlbumPhotoPage(listener, token, siteId, albumId, 1).execute();
				
				done = true;
			}
		}
		return done;
	}
			
	ThumbnailAdapter photoAdapter;
	GridView grid;
	ProgressBar progressBar;
	
	TextView albumNameView;
	TextView recordCountView;
	TextView countView;
	
	String token;
	String siteId;
	
	boolean refreshing = false;
	boolean loadingMore = false;
	long lastUpdated = 0L;
	
	String albumName = null;
	
	NewsPage paging = new NewsPage();
}
