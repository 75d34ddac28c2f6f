/*
 * Three int constants named for circle and title indicator defaults, in ascending value order.
 */
package com.jakewharton.android.viewpagerindicator;

public final class Bool {
    public static final int default_circle_indicator_centered = 2131427334;
    public static final int default_circle_indicator_snap = 2131427335;
    public static final int default_title_indicator_selected_bold = 2131427336;
}
