/*
 * Keeps the fragment it was built with and calls its showNext on every click; the clicked view is
 * not read.
 */
package com.galmebex.android.app;

import android.view.View;

/**
 * Click handler that advances the detail fragment to the next news.
 */
class NewsDetailNextClickListener implements View.OnClickListener {

	final NewsDetailFragment fragment;
	
	NewsDetailNextClickListener(NewsDetailFragment aFragment) {
	  	fragment = aFragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.showNext();
	}
}
