package com.galmebex.android.app;

import android.view.View;

/**
 * Click handler that forwards to the fragment's chooseA.
 */
class NewsDetailAltBClickListener implements View.OnClickListener {

	final NewsDetailFragment fragment;
	
	NewsDetailAltBClickListener(NewsDetailFragment aFragment) {
	  	fragment = aFragment;
	}
	  	
  	@Override
  	public void onClick(View v) {
  	  	
    	fragment.chooseA();
  	}
}
