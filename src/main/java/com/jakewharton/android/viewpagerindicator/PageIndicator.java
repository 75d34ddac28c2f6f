/*
 * A page indicator is a ViewPager page-change listener that adds no methods.
 */
package com.jakewharton.android.viewpagerindicator;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
}
