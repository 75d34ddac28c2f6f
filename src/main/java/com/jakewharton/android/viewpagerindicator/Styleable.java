/*
 * Index constants paired with three int arrays: each index names a position in the array sharing
 * its prefix, with indices 0 to 5 for the six CirclePageIndicator entries, 0 to 11 for the twelve
 * TitlePageIndicator entries and 0 to 1 for the two ViewPagerIndicator entries.
 */
package com.jakewharton.android.viewpagerindicator;

public final class Styleable {
    public static final int CirclePageIndicator_centered = 0;
    public static final int CirclePageIndicator_fillColor = 1;
    public static final int CirclePageIndicator_radius = 2;
    public static final int CirclePageIndicator_snap = 3;
    public static final int CirclePageIndicator_strokeColor = 4;
    public static final int CirclePageIndicator_strokeWidth = 5;
    public static final int TitlePageIndicator_clipPadding = 0;
    public static final int TitlePageIndicator_footerColor = 1;
    /**
     * Title indices are not in declaration order (footerIndicatorHeight is 4, footerIndicatorStyle
     * is 3), so any reordering of the array has to be matched here entry by entry.
     */
    public static final int TitlePageIndicator_footerIndicatorHeight = 4;
    public static final int TitlePageIndicator_footerIndicatorStyle = 3;
    public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 5;
    public static final int TitlePageIndicator_footerLineHeight = 2;
    public static final int TitlePageIndicator_footerPadding = 6;
    public static final int TitlePageIndicator_selectedBold = 8;
    public static final int TitlePageIndicator_selectedColor = 7;
    public static final int TitlePageIndicator_textColor = 9;
    public static final int TitlePageIndicator_textSize = 10;
    public static final int TitlePageIndicator_titlePadding = 11;
    public static final int ViewPagerIndicator_circlePageIndicatorStyle = 0;
    public static final int ViewPagerIndicator_titlePageIndicatorStyle = 1;

    /**
     * CirclePageIndicator_fillColor = 1, for example, selects the second entry of this array.
     */
    public static final int[] CirclePageIndicator = { 0x7f010095, 0x7f010096, 0x7f010097, 0x7f010098, 0x7f010099,
            0x7f01009a };
    public static final int[] TitlePageIndicator = { 0x7f01009b, 0x7f01009c, 0x7f01009d, 0x7f01009e, 0x7f01009f,
            0x7f0100a0, 0x7f0100a1, 0x7f0100a2, 0x7f0100a3, 0x7f0100a4, 0x7f0100a5, 0x7f0100a6 };
    public static final int[] ViewPagerIndicator = { 0x7f010093, 0x7f010094 };
}
