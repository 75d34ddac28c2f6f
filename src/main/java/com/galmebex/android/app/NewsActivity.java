package com.galmebex.android.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;

/**
 * News screen: the paged list of news in mainLayout; a tapped item opens the detail (previous,
 * next, like, comments) on top of it, and back returns to the list. Result 1 from the comments
 * screen refreshes the shown item's counts.
 */
public class NewsActivity extends GalmebexActivity implements AdapterView.OnItemClickListener {

	private static final String LIST = "list";
	private static final String DETAIL = "detail";

	/** The item to open once the list has loaded, as the home screen asks; -1 for none. */
	private int pendingPosition = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutResources.news);
		pendingPosition = getIntent().getIntExtra("newsPosition", -1);
		if (savedInstanceState == null) {
			NewsListFragment list = new NewsListFragment();
			list.setRetainInstance(true);
			getSupportFragmentManager().beginTransaction().add(ResourceIds.mainLayout, list, LIST).commit();
		}
		setupAdBanner();
		setupSlidingMenu();
	}

	@Override
	protected void onStart() {
		super.onStart();
		trackScreen();
	}

	NewsListFragment getListFragment() {
		return (NewsListFragment) getSupportFragmentManager().findFragmentByTag(LIST);
	}

	NewsDetailFragment getDetailFragment() {
		Fragment detail = getSupportFragmentManager().findFragmentByTag(DETAIL);
		return detail != null && detail.isAdded() ? (NewsDetailFragment) detail : null;
	}

	/**
	 * Opens the detail of the tapped row, paging through the list's loaded news; the footer row
	 * (past the loaded news) opens nothing.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NewsListFragment list = getListFragment();
		if (list == null || position >= list.newsAdapter.getCount())
			return;
		NewsDetailFragment detail = new NewsDetailFragment();
		detail.setRetainInstance(true);
		detail.setNewsList(list.getNewsList());
		detail.showPosition(position);
		getSupportFragmentManager().beginTransaction().replace(ResourceIds.mainLayout, detail, DETAIL)
				.addToBackStack(null).commit();
	}

	/**
	 * Event 151: the shared news changed (a page was added, counts were updated), so the list
	 * shows it too.
	 */
	@Override
	public boolean handleFragmentEvent(GalmebexFragment source, int event) {
		if (event == 151) {
			NewsListFragment list = getListFragment();
			if (list != null) {
				list.refreshList();
				if (pendingPosition >= 0) {
					int position = pendingPosition;
					pendingPosition = -1;
					onItemClick(null, null, position, position);
				}
			}
			return true;
		}
		return super.handleFragmentEvent(source, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1) {
			NewsDetailFragment detail = getDetailFragment();
			if (resultCode == 1 && detail != null)
				detail.refreshCurrentVotes();
			return;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
