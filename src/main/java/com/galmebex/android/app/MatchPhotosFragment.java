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

/**
 * Match photos tab: album name, photo count and a thumbnail grid that asks for more pages through
 * its listener.
 */
public class MatchPhotosFragment extends GalmebexFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutResources.match_photos, null, false);
		
		Context context = getActivity();
		
		nameView = (TextView) view.findViewById(ResourceIds.name);
		nameView.setText(name);
		recordsView = (TextView) view.findViewById(ResourceIds.records);
		// One count drives both the number and the plural form of the label, e.g. 1 picks the
		// "one" form and 5 the "other" form in English.
		int records = photoCache.getRecords();
		recordsView.setText(Integer.toString(records));
		photosView = (TextView) view.findViewById(ResourceIds.photos);
		photosView.setText(context.getResources().getQuantityString(StringResources.photos, records));
		gridView = (GridView) view.findViewById(ResourceIds.grid);
		
		gridView.setAdapter(adapter);
		gridView.setOnScrollListener(adapter);
		gridView.setOnItemClickListener(new MatchPhotosItemClickListener(this));
		gridView.setEmptyView(view.findViewById(ResourceIds.empty));

		progress = (ProgressBar) view.findViewById(ResourceIds.progress);
		
		if (loading || photosLoaded) {
			progress.setVisibility(View.VISIBLE);
		}
		
		return view;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Created in onCreate so the adapter exists before onCreateView attaches it to the grid.
		adapter = new ThumbnailAdapter(getActivity());
		adapter.setListener(new MatchPhotosLoadMoreListener(this));
	}

	public long getLastUpdatedTimeMillis() {
		return lastUpdatedTimeMillis;
	}
	
	/**
	 * Returns false while loading, for a null album or with no session value. It sets the query
	 * and then requests page 1.
	 */
	public boolean loadPhotos(String albumId) {
		boolean done;
		if (loading) {
			done = false;
		} else if (albumId == null) {
			done = false;
		} else {
			UserSession session = UserSession.getInstance();
			String userId = session.getToken();
			String sessionToken = session.getSiteId();
			if (userId == null && sessionToken == null) {
				done = false;
			} else {
		
				loading = true;
				// The session values are kept on the fragment alongside the album query.
				this.userId = userId;
				this.sessionToken = sessionToken;
							
				photoCache.setQuery(albumId);
				
				if (progress != null)
					progress.setVisibility(View.VISIBLE);
				
				MatchPhotosRefreshListener listener = new MatchPhotosRefreshListener(this);
				listener.albumId = albumId;
				AlbumPhotoPage get = new AlbumPhotoPage(listener, userId, sessionToken, albumId, 1);
				get.execute();
				
				done = true;
			}
		}
		return done;
	}
			
	ThumbnailAdapter adapter;
	GridView gridView;
	ProgressBar progress;
	
	TextView nameView;
	TextView recordsView;
	TextView photosView;
	
	String userId;
	String sessionToken;
	
	boolean loading = false;
	boolean photosLoaded = false;
	long lastUpdatedTimeMillis = 0L;
	
	String name = null;
	
	NewsPage photoCache = new NewsPage();
}
