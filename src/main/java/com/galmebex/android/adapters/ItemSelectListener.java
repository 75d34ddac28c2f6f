package com.galmebex.android.adapters;

/**
 * Hears a tap on one page of a media pager.
 */
public interface ItemSelectListener {
	void onItemSelect(int itemIndex);
}
