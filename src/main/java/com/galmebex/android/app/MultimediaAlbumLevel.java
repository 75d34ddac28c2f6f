package com.galmebex.android.app;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.galmebex.android.AppStrings;
import com.galmebex.android.api.ApiTask;
import com.galmebex.android.api.photos.AlbumPhotoPage;
import com.galmebex.android.adapters.AlbumAdapter;
import com.galmebex.android.adapters.MediaType;
import com.galmebex.android.adapters.EdgeListener;
import com.galmebex.android.adapters.ThumbnailAdapter;
import com.galmebex.android.api.video.VideosAlbumRequest;

/**
 * One step of the album navigation stack. It listens for the end of its own thumbnail list to
 * request the next page.
 */
class MultimediaAlbumLevel implements EdgeListener
{
	final MultimediaAlbumFragment fragment;
	
	/** Tipo de nivel: lista de álbumes, álbum o sub-álbum. */
	MultimediaAlbumLevelKind kind;
	
	/** Etiqueta con el título del nivel. */
	String title;
	/** Cantidad de fotos o vídeos en el álbum, o cantidad de sub-álbumes.*/
	int recordCount;
	
	/** Informa sobre la última página leída y la paginación de datos. */
	NewsPage paging;
	/** Contiene los datos del álbum. */
	AlbumAdapter dataSource;
	/** Datos que aparecen en el listado de miniaturas. */
	ThumbnailAdapter adapter;
	
	public MultimediaAlbumLevel (MultimediaAlbumFragment fragment, Context context)
	{
		this.fragment = fragment;
		this.kind = MultimediaAlbumLevelKind.ALBUM_LIST;
		this.title = null;
		this.recordCount = 0;
		this.paging = new NewsPage();
		this.dataSource = new AlbumAdapter();
		
		// The fragment's mediaType must already be set, since it fixes the data source type and
		// the title here.
		if (this.fragment.mediaType == MultimediaType.VIDEOS)
			this.dataSource.setMediaType (MediaType.VIDEOS);
		
		this.adapter = new ThumbnailAdapter (context);
		this.adapter.setListener (this);
		
		switch (this.fragment.mediaType)
		{
			// Default title; an album click replaces it with the album name.
			case PHOTOS: this.title = context.getString (AppStrings.photo_gallery); break;
			case VIDEOS: this.title = context.getString (AppStrings.video_gallery); break;
		}
	}
	
	@Override
	public void onFirstItem (BaseAdapter adapter)
	{
	}
	
	@Override
	public void onLastItem (BaseAdapter adapter) 
	{
		// Stops once all reported records are loaded; while records is still 0 before the first
		// page, nothing is requested.
		if (this.adapter.getCount() >= this.paging.getRecords())
			return;
		
		UserSession session = UserSession.getInstance();
		String token = session.getToken();
		String siteId = session.getSiteId();
		// Needs at least a token or a site ID.
		if (token == null && siteId == null) return;
		
		String albumId = this.paging.getQuery(); if (albumId == null) return;
		
		// Decremented by MultimediaAlbumNextPageListener when the response arrives.
		this.fragment.loadingCount++;
		if (this.fragment.progressBar != null) this.fragment.progressBar.setVisibility (View.VISIBLE);
		
		// Esperamos a la respuesta.
		MultimediaAlbumNextPageListener nextPageListener
			= new MultimediaAlbumNextPageListener (this.fragment);
		
		nextPageListener.level = this;
		
		ApiTask request = null;
		
		switch (this.fragment.mediaType)
		{
			case PHOTOS:
				request = new AlbumPhotoPage
					(nextPageListener, token, siteId, albumId, this.paging.getPage() + 1);
				break;
			
			case VIDEOS:
				request = new VideosAlbumRequest
					(nextPageListener, token, siteId, albumId, this.paging.getPage() + 1);
				break;
		}
		
		if (request != null) request.execute();
	}
}
