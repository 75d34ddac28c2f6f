/*
 * Loads the next news page each time the list reaches its last item, until the adapter holds as
 * many items as the record count. At that point the loading footer is removed.
 */
package com.galmebex.android.app;

import android.widget.BaseAdapter;

import com.galmebex.android.adapters.EdgeListener;

class NewsListPaginationListener implements EdgeListener {
	
	final NewsListFragment fragment;
	
	NewsListPaginationListener(NewsListFragment aFragment) {
		fragment = aFragment;
	}
	
	@Override
	public void onFirstItem(BaseAdapter adapter) {
		// Do nothing :)
	}
	
	@Override
	public void onLastItem(BaseAdapter adapter) {
	  	
		// No hemos cargado todas las noticias? :)  
		if (fragment.newsAdapter.getCount() >= fragment.newsList.getRecords()) {

			if (fragment.listView != null)
				fragment.listView.removeFooterView(fragment.footerView);
			return;
		}

		if (fragment.newsAdapter.getCount() < fragment.newsList.getRecords()) {
			// The footer is added only when none is present, so repeated last-item events do not
			// stack footers.
			if (fragment.listView != null && fragment.listView.getFooterViewsCount() == 0) {
				fragment.listView.addFooterView(fragment.footerView);
			}
		}

		fragment.loadNews(fragment.newsList.getPage()+1);
	}
}
