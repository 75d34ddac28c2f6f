/*
 * When the photo grid reaches its last item, requests the next page for the current album query.
 * It does nothing when every record is already loaded, when there is neither a token nor a site
 * ID, or when no query is set. The reply goes to a MatchPhotosPageLoadListener keyed by that
 * query.
 */
package com.galmebex.android.app;

import android.view.View;
import android.widget.BaseAdapter;

import com.galmebex.android.api.photos.AlbumPhotoPage;
import com.galmebex.android.adapters.EdgeListener;

/** Carga la siguiente página de fotos al llegar al final de la lista. */
class MatchPhotosLoadMoreListener implements EdgeListener
{
	final MatchPhotosFragment fragment;
	
	MatchPhotosLoadMoreListener (MatchPhotosFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onFirstItem (BaseAdapter adapter)
	{
	}
	
	@Override
	public void onLastItem (BaseAdapter adapter) 
	{
		// With 40 records reported and 40 photos in the adapter, 40 >= 40, so no request is sent.
		if (this.fragment.photoAdapter.getCount() >= this.fragment.paging.getRecords())
			return;
		
		if (this.fragment.token == null && this.fragment.siteId == null)
			return;
		
		String query = this.fragment.paging.getQuery(); if (query == null) return;
		
		this.fragment.loadingMore = true;
		if (this.fragment.progressBar != null) this.fragment.progressBar.setVisibility (View.VISIBLE);
		
		// Esperamos a la respuesta.
		MatchPhotosPageLoadListener pageLoadListener = new MatchPhotosPageLoadListener (this.fragment);
		// The key lets the page listener drop the reply if the query changed while the request was
		// in flight.
		pageLoadListener.requestKey = query;
		
		AlbumPhotoPage pageRequest = new AlbumPhotoPage
			(	pageLoadListener,
				this.fragment.token,
				this.fragment.siteId,
				query,
				this.fragment.paging.getPage() + 1
			);
		
		pageRequest.execute();
	}
}
