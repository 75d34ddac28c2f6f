/*
 * Metadata entry whose media group starts empty, ready to be filled.
 */
package com.galmebex.android.video;

public class MediaEntry {
    @com.google.api.client.util.Key("media:group") MediaGroup mediaGroup = new MediaGroup();
}
