/*
 * Keeps the detail fragment given at construction and calls its openComments on every click; the
 * clicked view is never read.
 */
package com.galmebex.android.app;

import android.view.View;

/**
 * Alternate click target that also forwards to the fragment's openComments.
 */
class NewsDetailCommentsClickListener implements View.OnClickListener {

	final NewsDetailFragment fragment;
	
	NewsDetailCommentsClickListener(NewsDetailFragment aFragment) {
	  	fragment = aFragment;
	}  	
  	
  	@Override
  	public void onClick(View v) {
  	
    	fragment.openComments();
  	}
}
