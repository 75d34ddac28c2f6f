package com.galmebex.android.app;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

/** Responde a un click sobre un álbum. */
class MultimediaAlbumItemClickListener implements AdapterView.OnItemClickListener
{
	final MultimediaAlbumFragment fragment;
	
	MultimediaAlbumItemClickListener (MultimediaAlbumFragment fragment)
	{
		this.fragment = fragment;
	}
	
	/** Se elige un álbum y se cambia el nivel en la navegación. */
	@Override
	public void onItemClick (AdapterView <?> parent, View view, int position, long id)
	{
		// Si estamos cargando los datos de la lista, entonces no puede proporcionarnos el click.
		if (this.fragment.loadingCount > 0) return;
		
		FragmentActivity activity = this.fragment.getActivity(); if (activity == null) return;
		
		// Si no estamos navegando, y/o hemos llegado ya al último nivel, tampoco podemos avanzar.
		int level = this.fragment.stateStack.size();
		// Level 1 is the album list and level 2 an album. At level 3, a sub-album, no deeper level
		// exists.
		if (level == 0 || level >= 3) return;
		
		// Dependiendo del tipo de página que tenemos, accedemos a los álbumes, y recogemos
		// el álbum solicitado.
		MultimediaAlbumLevel currentLevel = this.fragment.stateStack.peek();
		// Ignores a click on a position the current data source no longer holds.
		if (position >= currentLevel.dataSource.getCount()) return;
		
		JSONObject album = (JSONObject) currentLevel.dataSource.getItem (position);
		
		// Ahora obtenemos el siguiente nivel.
		String albumId = album.optString ("album_id");
		
		// A JSON null album_id comes back as the text "null"; such items cannot be opened.
		if (albumId.equals ("null")) return;
		
		MultimediaAlbumLevel nextLevel = new MultimediaAlbumLevel (this.fragment, activity);
		
		// Level 1 opens an album and level 2 a sub-album; the bounds check above leaves no other
		// case.
		switch (level)
		{
			case 1:
				nextLevel.kind = MultimediaAlbumLevelKind.ALBUM;
				break;
			case 2:
				nextLevel.kind = MultimediaAlbumLevelKind.SUBALBUM;
				break;
		}
		
		nextLevel.paging.setQuery (albumId);
		
		String albumName = album.optString ("album_name");
		if (!albumName.equals ("null")) nextLevel.title = albumName;
		
		// Agregamos el nivel a la pila y actualizamos las vistas.
		this.fragment.stateStack.push (nextLevel);
		
		// The level is pushed first so these calls work on the new top of the stack.
		this.fragment.trackScreen();
		this.fragment.updateViews();
		this.fragment.loadAlbumContent();
		this.fragment.loadPageContent();
	}
}
