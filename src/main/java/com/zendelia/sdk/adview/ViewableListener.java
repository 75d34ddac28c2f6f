package com.zendelia.sdk.adview;

/**
 * This interface is used to fire state changes for the visibility state of a
 * YocAdView.
 * 
 */
public interface ViewableListener {
	/**
	 * state is true when the view is viewable and false otherwise.
	 */
	public void onViewableChanged(boolean state);
}
