/*
 * List adapter for the side menu's SlidingMenuItem rows. ArrayAdapter fills each row's text view
 * from the item's toString, and getView then sets that view's background colour. selectedPosition
 * starts at 0, and any code in the package can change it; the change shows once the rows are
 * redrawn.
 */
package com.galmebex.android.app;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;

/**
 * The side menu's entries; the selected one is painted in the headers colour.
 */
class SlidingMenuAdapter extends ArrayAdapter<SlidingMenuItem> {
	final SlidingMenuFragment fragment;
	int selectedPosition = 0;

	SlidingMenuAdapter(SlidingMenuFragment fragment, Activity activity) {
		super(activity, LayoutResources.sliding_menu_item, ResourceIds.textViewSlidingMenuItem);
		this.fragment = fragment;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The base adapter either inflates a new row or reuses an old one, so the background is
		// set on both branches; without that, a reused row would keep the colour from its earlier
		// position.
		View view = super.getView(position, convertView, parent);
		TextView text = (TextView) view.findViewById(ResourceIds.textViewSlidingMenuItem);
		text.setBackgroundColor(position == selectedPosition ? UserSession.getInstance().getHeadersColor() : Color.TRANSPARENT);
		return view;
	}
}
