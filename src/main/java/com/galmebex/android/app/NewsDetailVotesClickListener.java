/*
 * Sends a click on the votes view to the same openComments call that the comments listener uses;
 * the view argument is not read.
 */
package com.galmebex.android.app;

import android.view.View;

/**
 * Click handler that forwards to the fragment's openComments.
 */
class NewsDetailVotesClickListener implements View.OnClickListener {

	final NewsDetailFragment fragment;
	
	NewsDetailVotesClickListener(NewsDetailFragment aFragment) {
	  	fragment = aFragment;
	}
  	
  	@Override
  	public void onClick(View v) {
  		fragment.openComments();
  	}
}
