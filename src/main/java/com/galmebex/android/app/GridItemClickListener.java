package com.galmebex.android.app;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes a grid tap straight to the fragment.
 */
class GridItemClickListener implements AdapterView.OnItemClickListener {
	final MultimediaAlbumFragment fragment;

	GridItemClickListener(MultimediaAlbumFragment frag) {
		fragment = frag;
	}

	/**
	 * Opens the item that was clicked in the grid
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position is the adapter index of the tapped cell.
		fragment.openDetail(position);
	}
}
