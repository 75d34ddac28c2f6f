package com.galmebex.android.app;

import android.view.View;

/**
 * Alternate click target that also forwards to the fragment's chooseA.
 */
class NewsDetailAltAClickListener implements View.OnClickListener {

	final NewsDetailFragment fragment;
	
	NewsDetailAltAClickListener(NewsDetailFragment aFragment) {
	  	fragment = aFragment;
	}  	
  	
  	@Override
  	public void onClick(View v) {
  	
    	fragment.chooseA();
  	}
}
