package com.galmebex.android;

/**
 * Animation resource ids, equal to the ids that aapt gives in R.
 */
public final class AnimResources {
	public static final int alpha = R.anim.alpha;
	public static final int shake = R.anim.shake;
}
