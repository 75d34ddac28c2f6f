package com.galmebex.android;

/**
 * Colour resource ids, equal to the ids that aapt gives in R.
 */
public final class AppColors {
	public static final int dim_gray = R.color.dim_gray;
	public static final int light_gray = R.color.light_gray;
}
