/*
 * Plain holder of a menu label and its fragment; toString returns the label, which ArrayAdapter
 * shows as the row text.
 */
package com.galmebex.android.app;

/**
 * One entry of the side menu: its label.
 */
class SlidingMenuItem {
	final SlidingMenuFragment fragment;
	String text;

	SlidingMenuItem(SlidingMenuFragment fragment, String text) {
		this.fragment = fragment;
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}
}
