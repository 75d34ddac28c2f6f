package com.galmebex.android.video;

public class MediaGroup {

    /**
     * title, description and category start non-null so callers can set their text directly;
     * keywords starts null.
     */
    @com.google.b.a.d.s(a="media:title") MediaText title = new MediaText();
    @com.google.b.a.d.s(a="media:description") MediaText description = new MediaText();
    @com.google.b.a.d.s(a="media:category") MediaCategory category = new MediaCategory();
    @com.google.b.a.d.s(a="media:keywords") String keywords;
}
