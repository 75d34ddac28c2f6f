/*
 * Five int constants named for default circle and title indicator colors, listed in value order;
 * as compile-time constants they are inlined wherever used.
 */
package com.jakewharton.android.viewpagerindicator;

public final class Colors {
    public static final int default_circle_indicator_fill_color = 2131165207;
    public static final int default_circle_indicator_stroke_color = 2131165208;
    public static final int default_title_indicator_footer_color = 2131165209;
    public static final int default_title_indicator_selected_color = 2131165210;
    public static final int default_title_indicator_text_color = 2131165211;
}
