package com.galmebex.android.app;

import android.view.View;
import android.widget.AdapterView;

/** Redirige a la página de detalle cuando se pulsa sobre una imagen. */
class MultimediaAlbumItemForwardListener implements AdapterView.OnItemClickListener
{
	final MultimediaAlbumFragment fragment;
	
	MultimediaAlbumItemForwardListener (MultimediaAlbumFragment fragment)
	{ this.fragment = fragment; }
	
	/**
	 * No bounds or loading check is made here; openDetail receives the raw index.
	 */
	@Override
	public void onItemClick (AdapterView <?> adapter, View view, int index, long id)
	{ this.fragment.openDetail (index); }
}
