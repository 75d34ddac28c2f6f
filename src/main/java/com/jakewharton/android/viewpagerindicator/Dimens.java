/*
 * Nine int constants named for default circle and title indicator sizes and paddings. Declaration
 * order differs from value order: footer_line_height's value falls between those of clip_padding
 * and footer_indicator_height.
 */
package com.jakewharton.android.viewpagerindicator;

public final class Dimens {
    public static final int default_circle_indicator_radius = 2131099676;
    public static final int default_circle_indicator_stroke_width = 2131099677;
    public static final int default_title_indicator_clip_padding = 2131099678;
    public static final int default_title_indicator_footer_indicator_height = 2131099680;
    public static final int default_title_indicator_footer_indicator_underline_padding = 2131099681;
    public static final int default_title_indicator_footer_line_height = 2131099679;
    public static final int default_title_indicator_footer_padding = 2131099682;
    public static final int default_title_indicator_text_size = 2131099683;
    public static final int default_title_indicator_title_padding = 2131099684;
}
