/*
 * Keeps the fragment it was built with and calls its showPrevious on every click, whichever view
 * sent the click.
 */
package com.galmebex.android.app;

import android.view.View;

/**
 * Click handler that steps the detail fragment back to the previous news.
 */
class NewsDetailPreviousClickListener implements View.OnClickListener {

	final NewsDetailFragment fragment;
	
	NewsDetailPreviousClickListener(NewsDetailFragment aFragment) {
	  	fragment = aFragment;
	}
	  	
	@Override
	public void onClick(View v) {
	  	fragment.showPrevious();
	}
}
