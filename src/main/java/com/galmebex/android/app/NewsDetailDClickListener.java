package com.galmebex.android.app;

import android.view.View;

/**
 * Click handler that advances the detail fragment to the next news.
 */
class NewsDetailDClickListener implements View.OnClickListener {

	final NewsDetailFragment fragment;
	
	NewsDetailDClickListener(NewsDetailFragment aFragment) {
	  	fragment = aFragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.showNext();
	}
}
