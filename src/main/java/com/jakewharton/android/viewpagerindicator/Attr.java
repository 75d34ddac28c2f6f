/*
 * Twenty int constants, one per name, listed alphabetically rather than by value; the values are
 * distinct and form one unbroken run. As static final compile-time constants they are inlined into
 * the classes that read them, so changing a value needs those classes recompiled.
 */
package com.jakewharton.android.viewpagerindicator;

public final class Attr {
    public static final int centered = 2130772117;
    public static final int circlePageIndicatorStyle = 2130772115;
    public static final int clipPadding = 2130772123;
    public static final int fillColor = 2130772118;
    public static final int footerColor = 2130772124;
    public static final int footerIndicatorHeight = 2130772127;
    public static final int footerIndicatorStyle = 2130772126;
    public static final int footerIndicatorUnderlinePadding = 2130772128;
    public static final int footerLineHeight = 2130772125;
    public static final int footerPadding = 2130772129;
    public static final int radius = 2130772119;
    public static final int selectedBold = 2130772131;
    public static final int selectedColor = 2130772130;
    public static final int snap = 2130772120;
    public static final int strokeColor = 2130772121;
    public static final int strokeWidth = 2130772122;
    public static final int textColor = 2130772132;
    public static final int textSize = 2130772133;
    public static final int titlePadding = 2130772134;
    public static final int titlePageIndicatorStyle = 2130772116;
}
