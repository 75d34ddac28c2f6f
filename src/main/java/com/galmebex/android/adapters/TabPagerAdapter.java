/*
 * Serves fragments, the page count and page titles for a ViewPager by asking a FragmentPagerSource
 * for each. It also gives the same titles to a title indicator through TitleProvider.
 */
package com.galmebex.android.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galmebex.android.app.FragmentPagerSource;
import com.jakewharton.android.viewpagerindicator.TitleProvider;

public class TabPagerAdapter extends FragmentPagerAdapter implements TitleProvider {
	FragmentPagerSource pageSource;
	
	public TabPagerAdapter(FragmentManager fm, FragmentPagerSource pageSource) {
        super(fm);
        // A null source is rejected here, so every later call can use pageSource without a check.
        if (pageSource == null)
        	throw new IllegalArgumentException();
        this.pageSource = pageSource;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this when it holds no fragment for the position yet; the
        // source decides which fragment belongs there.
        return pageSource.getFragment(position);
    }

    @Override
    public int getCount() {
        return pageSource.getCount();
    }

	@Override
	public CharSequence getPageTitle(int position) {
		return pageSource.getPageTitle(position);
	}

	/**
	 * Returns the same title as getPageTitle for each position.
	 */
	@Override
	public String getTitle(int position) {
        return pageSource.getPageTitle(position);
    }
}
