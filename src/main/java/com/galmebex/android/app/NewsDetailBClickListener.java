package com.galmebex.android.app;

import android.view.View;

/**
 * Click handler that steps the detail fragment back to the previous news.
 */
class NewsDetailBClickListener implements View.OnClickListener {

	final NewsDetailFragment fragment;
	
	NewsDetailBClickListener(NewsDetailFragment aFragment) {
	  	fragment = aFragment;
	}
	  	
	@Override
	public void onClick(View v) {
	  	fragment.showPrevious();
	}
}
