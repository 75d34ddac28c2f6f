package com.galmebex.android.app;

import android.support.v4.app.Fragment;

/**
 * Interface for source fragments used in fragment pager adapters.
 *
 */
public interface FragmentPagerSource
{
	/**
	 * Get items count
	 * @return the number of fragments that should be pagerized
	 */
	public int getCount();
	
	/**
	 * Get the page title at the specified index 
	 * @param index the index of the page
	 * @return the page title
	 */
	public String getPageTitle(int index);
	
	/**
	 * Get the fragment at the specified index
	 * @param index index of the item
	 * @return the fragment
	 */
	public Fragment getFragment(int index);
}
