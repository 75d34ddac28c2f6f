package com.galmebex.android;

/**
 * Attribute ids, equal to the ids that aapt gives in R.
 */
public final class AttrIds {
	public static final int actionBarSize = R.attr.actionBarSize;
}
