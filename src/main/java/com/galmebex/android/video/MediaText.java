/*
 * Text element whose type attribute defaults to "plain".
 */
package com.galmebex.android.video;

public class MediaText {
    @com.google.api.client.util.Key("text()") String text;
    @com.google.api.client.util.Key("@type") String type = "plain";
}
