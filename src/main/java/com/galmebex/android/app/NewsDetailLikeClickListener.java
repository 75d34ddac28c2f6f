/*
 * Keeps the detail fragment passed in and calls its likeCurrentNews on each click, whatever view
 * was clicked; it holds no other state.
 */
package com.galmebex.android.app;

import android.view.View;

/**
 * Click handler that forwards to the fragment's likeCurrentNews.
 */
class NewsDetailLikeClickListener implements View.OnClickListener {

	final NewsDetailFragment fragment;
	
	NewsDetailLikeClickListener(NewsDetailFragment aFragment) {
	  	fragment = aFragment;
	}
	      	
	@Override
	public void onClick(View v) {
	  	
		fragment.likeCurrentNews();
	}
}
