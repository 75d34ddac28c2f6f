/*
 * Receives the first page of photos or videos for one album level. It decrements the fragment's
 * shared loading count; once no load is pending, it hides the spinner and sets the empty-grid text
 * for the media type. Any data replaces the level's adapter contents and resets its paging to page
 * 1. The record counters are updated only when that level is still on top of the fragment's
 * navigation stack.
 */
package com.galmebex.android.app;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galmebex.android.AppStrings;
import com.galmebex.android.StringResources;
import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.ApiTask;

import org.json.JSONObject;

/** Lee la primera página de datos obtenida del API. */
class MultimediaAlbumFirstPageListener implements ApiCallback
{
	final MultimediaAlbumFragment fragment;
	/**
	 * Level the request was made for; it must be set before the reply arrives.
	 */
	MultimediaAlbumLevel level;
	
	MultimediaAlbumFirstPageListener (MultimediaAlbumFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onApiResult (ApiTask reqTask, JSONObject result)
	{
		// The count is shared by every pending request of the fragment, so the spinner hides only
		// when the last one returns; the guard keeps the count from going below zero.
		if (this.fragment.loadingCount > 0) this.fragment.loadingCount--;
		
		if (this.fragment.loadingCount == 0)
		{
			if (this.fragment.progressBar != null)
				this.fragment.progressBar.setVisibility (View.GONE);
			
			// Actualizamos el mensaje de lista vacía.
			if (this.fragment.grid != null)
			{
				TextView emptyView = (TextView) this.fragment.grid.getEmptyView();
				
				switch (this.fragment.mediaType)
				{
					case PHOTOS: emptyView.setText (AppStrings.no_photos); break;
					case VIDEOS: emptyView.setText (AppStrings.no_videos); break;
				}
			}
		}
		
		boolean hasResults = true;
		
		Context activity = this.fragment.getActivity(); if (activity == null) return;
		JSONObject data = ApiResults.getData (activity, result);
		if (data == null) { hasResults = false; }
		
		int newsRecords = 0;
		
		if (hasResults)
		{
			newsRecords = data.optInt ("records", 0);
			this.level.paging.setRecords (newsRecords);
			
			this.level.adapter.setData (data.optJSONArray ("collection"));
			this.level.paging.setCollection (this.level.adapter.getData());
			this.level.paging.setPage (1);
			
			// Data is stored on the level even when it is not the one shown; only the shared
			// counters are skipped for such a level.
			if (this.fragment.stateStack.empty()) hasResults = false;
		}
		
		// Si el nivel en la cima de la pila no es el que hemos cargado,
		// interrumpimos aquí.
		if (hasResults)
		{
			MultimediaAlbumLevel currentLevel = this.fragment.stateStack.peek();
			if (this.level != currentLevel) hasResults = false;
		}
		
		if (hasResults)
		{
			// Actualizamos los contadores.
			if (this.fragment.recordCountView != null)
			{
				// A count of zero clears the counters instead of showing 0 or a plural string.
				if (newsRecords > 0) this.fragment.recordCountView.setText (Integer.toString (newsRecords));
				else this.fragment.recordCountView.setText (null);
			}
			
			// Total de fotos o vídeos.
			if (this.fragment.itemCountView != null)
			{
				if (newsRecords > 0)
				{
					if (this.fragment.mediaType == MultimediaType.VIDEOS)
						this.fragment.itemCountView.setText
							(activity.getResources().getQuantityString (StringResources.videos, newsRecords));
					
					else
						this.fragment.itemCountView.setText
							(activity.getResources().getQuantityString (StringResources.photos, newsRecords));
				}
				
				else this.fragment.itemCountView.setText (null);
			}
		}
	}
}
