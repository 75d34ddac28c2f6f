/*
 * Category element: text holds its value, and the scheme attribute starts as a fixed category
 * scheme.
 */
package com.galmebex.android.video;

public class MediaCategory {
    @com.google.api.client.util.Key("text()") String text;
    @com.google.api.client.util.Key("@scheme") String scheme = "http://gdata.youtube.com/schemas/2007/categories.cat";
}
