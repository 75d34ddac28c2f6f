/*
 * Opens the multimedia detail screen for a tapped photo in the match gallery, passing the media
 * type, the fragment's paging state as album and the tapped position through static fields of the
 * detail activity.
 */
package com.galmebex.android.app;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;

class MatchPhotosItemClickListener implements AdapterView.OnItemClickListener
{
	final MatchPhotosFragment fragment;
	
	MatchPhotosItemClickListener (MatchPhotosFragment fragment)
	{ this.fragment = fragment; }
	
	@Override
	public void onItemClick (AdapterView <?> parent, View view, int position, long id)
	{
		FragmentActivity activity = this.fragment.getActivity();
		if (activity == null) return;
		
		if (this.fragment.grid == null) return;
		
		Intent intent = new Intent (activity, MultimediaDetailActivity.class);
		// These static fields are written before startActivity so the detail activity can read
		// them when it starts; the intent carries no extras.
		MultimediaDetailActivity.mediaType = MediaType.PHOTO;
		MultimediaDetailActivity.album = this.fragment.paging;
		MultimediaDetailActivity.position = position;
		this.fragment.startActivity (intent);
	}
}
