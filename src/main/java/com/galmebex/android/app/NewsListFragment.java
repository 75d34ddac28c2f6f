/*
 * Shows a scrolling list of news loaded page by page from the server into a shared NewsPage,
 * through NewsAdapter. Loads start from onResume when the adapter is empty and are guarded by the
 * loading flag. Item clicks go to NewsListItemClickListener and scroll edges to
 * NewsListPaginationListener, and the host activity must implement OnItemClickListener.
 */
package com.galmebex.android.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;
import com.galmebex.android.adapters.EdgeListener;
import com.galmebex.android.adapters.NewsAdapter;

public class NewsListFragment extends GalmebexFragment {
	
	/**
	 * Set when a request starts and not cleared anywhere in this class; while true, loadNews sends
	 * nothing and onCreateView shows the spinner.
	 */
	boolean loading = false;
	NewsPage newsList = new NewsPage();
    NewsAdapter newsAdapter = new NewsAdapter();
    ListView listView;
    ProgressBar progressBar;
    AdapterView.OnItemClickListener itemClickListener = null;
    View footerView;
    
    private AdapterView.OnItemClickListener itemClickHandler = new NewsListItemClickListener(this);
	private EdgeListener scrollListener = new NewsListPaginationListener(this);
    
	/**
	 * Needs a token or site id in the session. Page 1 shows the progress bar and hides the empty
	 * view so the empty message does not flash before data arrives. Returns whether a request was
	 * sent.
	 */
	final boolean loadNews(int page) {
		boolean invoked = false;
		if (!loading) {
			UserSession session = UserSession.getInstance();
		   	String token = session.getToken();
		   	String siteId = session.getSiteId();
		   	if ((token != null) || (siteId != null)) {
		   		loading = true;
		   		if (page == 1) {		// This is the first page
		   			if (progressBar != null)
		   				progressBar.setVisibility(View.VISIBLE);
		   			if (listView != null) {
		   				View emptyView = listView.getEmptyView();
		   				emptyView.setVisibility(View.GONE);
		   			}
				}
		   		NewsListLoadCallback callback = new NewsListLoadCallback(this);
			    com.galmebex.android.api.news.NewsList service = new com.galmebex.android.api.news.NewsList(callback, session.getToken(), session.getSiteId(), page);
				service.execute();
				notifyLifecycle(31);
				invoked = true;
		   	}
		}
		return invoked;
	}

    public NewsPage getNewsList() {
        return newsList;
    }

    public void refreshList() {
		// Signal data change
		newsAdapter.notifyDataSetChanged();
    }

    /**
     * Fails fast with a ClassCastException naming the activity if it does not implement
     * OnItemClickListener.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            itemClickListener = (AdapterView.OnItemClickListener)activity;
        }catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnItemClickListener");
        }
        newsAdapter.setListener(scrollListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View v = inflater.inflate(LayoutResources.news_list, container, false);
        
        // Get footer view
        footerView = inflater.inflate(LayoutResources.list_footer_progress, null);
        // Get Listview
        listView = (ListView)v.findViewById(ResourceIds.list);
        // Adding the footer before setAdapter and removing it afterwards makes the list wrap the
        // adapter, which older platform versions need before a footer can be added later.
        listView.addFooterView(footerView, null, false);
        View emptyView = v.findViewById(ResourceIds.empty);
        listView.setEmptyView(emptyView);
        listView.setAdapter(newsAdapter);
        listView.removeFooterView(footerView);
        
        listView.setFooterDividersEnabled(false);
        // The adapter also serves as the scroll listener; it was given the pagination listener in
        // onAttach.
        listView.setOnScrollListener(newsAdapter);
        listView.setOnItemClickListener(itemClickHandler);
        
        progressBar = (ProgressBar)v.findViewById(ResourceIds.progress);
        if (loading) {
        	progressBar.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
        }
        return v;
    }

	@Override
    public void onResume() {
        super.onResume();
        if (newsAdapter.getCount() == 0) {
        	loadNews(1);
        }
    }
}
