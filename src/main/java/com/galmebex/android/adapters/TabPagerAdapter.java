package com.galmebex.android.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.n;
import android.support.v4.app.v;

import com.galmebex.android.app.FragmentPagerSource;
import com.jakewharton.android.viewpagerindicator.m;

public class TabPagerAdapter extends v implements m {
	FragmentPagerSource pageSource;
	
	/**
	 * pageSource must not be null, because every page, count and title comes from it.
	 */
	public TabPagerAdapter(n fm, FragmentPagerSource pageSource) {
        super(fm);
        if (pageSource == null)
        	throw new IllegalArgumentException();
        this.pageSource = pageSource;
    }

    @Override
    public Fragment a(int position) {
        return pageSource.getFragment(position);
    }

    @Override
    public int b() {
        return pageSource.getCount();
    }

	@Override
	public CharSequence c(int position) {
		return pageSource.getPageTitle(position);
	}

	/**
	 * Returns the same title as c for each position.
	 */
	@Override
	public String h(int position) {
        return pageSource.getPageTitle(position);
    }
}
