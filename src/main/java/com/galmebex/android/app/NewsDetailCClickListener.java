package com.galmebex.android.app;

import android.view.View;

/**
 * Click handler that forwards to the fragment's chooseC.
 */
class NewsDetailCClickListener implements View.OnClickListener {

	final NewsDetailFragment fragment;
	
	NewsDetailCClickListener(NewsDetailFragment aFragment) {
	  	fragment = aFragment;
	}
	      	
	@Override
	public void onClick(View v) {
	  	
		fragment.chooseC();
	}
}
