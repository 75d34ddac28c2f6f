package com.galmebex.android.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a home news row opens that item in the news screen, whose list starts with the same
 * news items.
 */
class HomeNewsClickListener implements AdapterView.OnItemClickListener {
	final HomeActivity activity;

	HomeNewsClickListener(HomeActivity homeActivity) {
		this.activity = homeActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, NewsActivity.class);
		intent.putExtra("needsMenuBarIcon", "false");
		intent.putExtra("newsPosition", position);
		activity.startActivity(intent);
	}
}
