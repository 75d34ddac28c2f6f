/*
 * Loads one level's album data into its data source. It decrements the shared loading count and
 * hides the spinner when no load remains. It stores the record count and collection on the level,
 * then updates the carousel and album counters only if that level is still on top of the
 * navigation stack.
 */
package com.galmebex.android.app;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.ApiTask;
import com.galmebex.android.StringResources;
import com.galmebex.android.AnimResources;

import org.json.JSONArray;
import org.json.JSONObject;

/** Lee los datos de inmediato y los presenta en el listado o rejilla. */
class MultimediaAlbumPageLoadListener implements ApiCallback
{
	final MultimediaAlbumFragment fragment;
	/**
	 * Level the request was made for; it must be set before the reply arrives.
	 */
	MultimediaAlbumLevel level;
	
	MultimediaAlbumPageLoadListener (MultimediaAlbumFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onApiResult (ApiTask reqTask, JSONObject result)
	{
		if (this.fragment.loadingCount > 0) this.fragment.loadingCount--;
		
		if (this.fragment.progressBar != null && this.fragment.loadingCount == 0)
			this.fragment.progressBar.setVisibility (View.GONE);
		
		Context activity = this.fragment.getActivity(); if (activity == null) return;
		JSONObject data = ApiResults.getData (activity, result); if (data == null) return;
		
		this.level.recordCount = data.optInt ("records", 0);
		JSONArray collection = data.optJSONArray ("collection");
		
		// A missing collection is passed on as null, and rows then counts as zero.
		this.level.dataSource.setData (collection);
		
		int rows = collection != null ? collection.length() : 0;
		
		// Si el nivel en la cima de la pila no es el que hemos cargado,
		// interrumpimos aquí.
		if (this.fragment.stateStack.empty()) return;
		MultimediaAlbumLevel currentLevel = this.fragment.stateStack.peek();
		if (this.level != currentLevel) return;
		
		Animation fadeIn = AnimationUtils.loadAnimation (activity, AnimResources.alpha);
		
		// Sobre el carrusel, si tenemos más de una página.
		if (this.fragment.gallery != null)
		{
			// The carousel fades in only when there is more than one row; with zero or one row it
			// is hidden.
			if (rows > 1) this.fragment.gallery.startAnimation (fadeIn);
			else this.fragment.gallery.setVisibility (View.GONE);
		}
		
		// Cantidad de álbumes.
		if (this.fragment.subAlbumCountView != null)
		{
			// A record count of zero clears both album counters instead of showing 0 or a plural
			// string.
			if (this.level.recordCount > 0)
				this.fragment.subAlbumCountView.setText
					(Integer.toString (this.level.recordCount));
			else this.fragment.subAlbumCountView.setText (null);
		}
		
		if (this.fragment.albumCountView != null)
		{
			if (this.level.recordCount > 0 && activity != null)
				this.fragment.albumCountView.setText
					(activity.getResources().getQuantityString (StringResources.albums, this.level.recordCount));
			else this.fragment.albumCountView.setText (null);
		}
	}
}
