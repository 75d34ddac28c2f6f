package com.jakewharton.android.viewpagerindicator;

/**
 * Supplies a title for each ViewPager page position.
 */
public interface TitleProvider {
    /**
     * Get the title to be displayed.
     * 
     * @param position
     *            the position of the page.
     * @return String to be displayed.
     */
    String getTitle(int position);
}
