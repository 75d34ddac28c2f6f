/*
 * One int constant, named for the title indicator's default footer style.
 */
package com.jakewharton.android.viewpagerindicator;

public final class Integers {
    public static final int default_title_indicator_footer_indicator_style = 2131361794;
}
