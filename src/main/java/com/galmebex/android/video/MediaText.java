package com.galmebex.android.video;

public class MediaText {
    @com.google.b.a.d.s(a="text()") String text;
    /**
     * Every new instance starts with type "plain" until overwritten.
     */
    @com.google.b.a.d.s(a="@type") String type = "plain";
}
