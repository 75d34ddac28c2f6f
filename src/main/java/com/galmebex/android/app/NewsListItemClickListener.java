package com.galmebex.android.app;

import android.view.View;
import android.widget.AdapterView;

/** Listener para notificar los clicks en la lista de noticias,
* simplemente notifica al listener del fragment
*/
class NewsListItemClickListener implements AdapterView.OnItemClickListener {

	final NewsListFragment fragment;
	
	NewsListItemClickListener(NewsListFragment aFragment) {
	  	fragment = aFragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long theId) {

		// The fragment's listener is optional. With none set, clicks are ignored.
		if (fragment.itemClickListener != null) {
			fragment.itemClickListener.onItemClick(parent, view, position, theId);
		} 
	}
}
