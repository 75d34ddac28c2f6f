package com.galmebex.android.app;

import android.view.View;

/**
 * Click handler that forwards to the fragment's chooseA.
 */
class NewsDetailAClickListener implements View.OnClickListener {

	final NewsDetailFragment fragment;
	
	NewsDetailAClickListener(NewsDetailFragment aFragment) {
	  	fragment = aFragment;
	}
  	
  	/** Si hacen click en la A */
  	@Override
  	public void onClick(View v) {
  		fragment.chooseA();
  	}
}
