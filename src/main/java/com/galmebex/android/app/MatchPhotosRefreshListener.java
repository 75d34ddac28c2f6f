package com.galmebex.android.app;

import android.content.Context;
import android.view.View;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.ApiTask;
import com.galmebex.android.StringResources;

import org.json.JSONArray;
import org.json.JSONObject;

// Escucha el resultado de solicitar todas las fotos de la galería.
class MatchPhotosRefreshListener implements ApiCallback
{
	final MatchPhotosFragment fragment;
	String requestKey;
	
	MatchPhotosRefreshListener (MatchPhotosFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onApiResult (ApiTask reqTask, JSONObject result)
	{
		// Cleared first, so any response ends the refresh state.
		this.fragment.refreshing = false;
		
		String query = this.fragment.paging.getQuery();
		
		// Responses for a query that is no longer current are dropped.
		if (!this.requestKey.equals (query)) return;
		
		Context activity = this.fragment.getActivity(); if (activity == null) return;
		
		JSONObject data = ApiResults.getData (activity, result);
		if (data == null) return;
		
		this.fragment.lastUpdated = System.currentTimeMillis();
		
		JSONArray photos;
		// While a load-more is running, its own listener hides the bar.
		if (this.fragment.progressBar != null && !this.fragment.loadingMore)
			this.fragment.progressBar.setVisibility (View.GONE);
		
		this.fragment.albumName = data.optString ("album_name");
		// A JSON null comes back from optString as the text "null".
		if (this.fragment.albumName.equals ("null")) this.fragment.albumName = null;
		if (this.fragment.albumNameView != null) this.fragment.albumNameView.setText (this.fragment.albumName);
		
		int records = data.optInt ("records", 0);
		this.fragment.paging.setRecords (records);
		
		if (this.fragment.recordCountView != null)
			this.fragment.recordCountView.setText (Integer.toString (records));
		
		if (this.fragment.countView != null && activity != null)
			this.fragment.countView.setText
				(activity.getResources().getQuantityString (StringResources.photos, records));
		
		photos = data.optJSONArray ("collection"); if (photos == null) return;
		JSONArray oldPhotos = this.fragment.photoAdapter.getData();
		
		int oldCount = oldPhotos.length();
		
		// Si no tenemos datos en la lista, nos saltamos todo el algoritmo de combinación.
		if (oldCount == 0 || this.fragment.grid == null || !this.requestKey.equals (query))
		{
			// The fresh first page replaces everything, and paging restarts at page 1.
			this.fragment.photoAdapter.setData (photos);
			this.fragment.paging.setCollection (this.fragment.photoAdapter.getData());
			this.fragment.paging.setPage (1);
			this.fragment.lastUpdated = System.currentTimeMillis();
			return;
		}
		
		int newCount = photos.length();
		
		// Si no hay noticias nuevas no tenemos nada que hacer.
		if (newCount == 0)
		{
			this.fragment.lastUpdated = System.currentTimeMillis();
			return;
		}
		
		// Sin ID en la última foto nueva no podemos combinar las listas.
		JSONObject newLastPhoto = photos.optJSONObject (newCount - 1);
		int lastPhotoId = newLastPhoto.optInt ("photo_id", -1);
		if (lastPhotoId == -1) { this.fragment.lastUpdated = System.currentTimeMillis(); return; }
		
		// Buscamos el ID de la última noticia en los datos antiguos.
		int comboIndex = -1;
		int oldIndex = 0;
		// Only the first newCount old items are searched. With 20 new items, a match at old index
		// 25 is not found and comboIndex stays -1.
		oldCount = oldCount < newCount ? oldCount : newCount;
		
		for (; oldIndex < oldCount; oldIndex++)
		{
			JSONObject oldPhoto = oldPhotos.optJSONObject (oldIndex);
			if (oldPhoto == null) continue;
			int oldPhotoId = oldPhoto.optInt ("photo_id", -1);
			if (lastPhotoId == oldPhotoId) { comboIndex = oldIndex; break; }
		}
		
		// Agregamos al final las noticias antiguas que quedan tras la combinación: those after
		// the match, up to the pages already loaded (page size times pages), so the next page
		// starts where the list ends. Without a match the new page replaces the list, as on a
		// first load.
		if (comboIndex == -1) this.fragment.paging.setPage (1);
		else for (int index = comboIndex + 1, lastIndex = oldPhotos.length(); index < lastIndex
			&& photos.length() < data.optInt ("items_page") * this.fragment.paging.getPage(); index++)
		{
			photos.put (oldPhotos.optJSONObject (index));
		}
		
		this.fragment.photoAdapter.setData (photos);
		this.fragment.paging.setCollection (this.fragment.photoAdapter.getData());
		this.fragment.lastUpdated = System.currentTimeMillis();
		
		this.fragment.photoAdapter.notifyDataSetChanged();
	}
}
