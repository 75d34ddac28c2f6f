package com.galmebex.android.app;

import android.content.Intent;
import android.view.View;

/**
 * The side menu's login button: opens the login screen, whose result updates the menu.
 */
class MenuLoginClickListener implements View.OnClickListener {
	final SlidingMenuFragment fragment;

	MenuLoginClickListener(SlidingMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivityForResult(new Intent(fragment.getActivity(), LoginActivity.class), 143);
	}
}
