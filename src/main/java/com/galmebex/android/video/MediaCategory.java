package com.galmebex.android.video;

public class MediaCategory {
    @com.google.b.a.d.s(a="text()") String text;
    /**
     * scheme has a fixed default; text stays null until set.
     */
    @com.google.b.a.d.s(a="@scheme") String scheme = "http://gdata.youtube.com/schemas/2007/categories.cat";
}
