/*
 * Three int constants named for the indicator theme and the circle and title widget styles.
 */
package com.jakewharton.android.viewpagerindicator;

public final class Styles {
    public static final int Theme_PageIndicatorDefaults = 2131296347;
    public static final int Widget_CirclePageIndicator = 2131296348;
    public static final int Widget_TitlePageIndicator = 2131296349;
}
