/*
 * Groups the title, description, category and keywords. The first three start as objects, so
 * callers can set their text without checking for null.
 */
package com.galmebex.android.video;

public class MediaGroup {

    @com.google.api.client.util.Key("media:title") MediaText title = new MediaText();
    @com.google.api.client.util.Key("media:description") MediaText description = new MediaText();
    @com.google.api.client.util.Key("media:category") MediaCategory category = new MediaCategory();
    @com.google.api.client.util.Key("media:keywords") String keywords;
}
