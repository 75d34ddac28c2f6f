/*
 * Collects every "error" element of an error response as an ErrorDetail list.
 */
package com.galmebex.android.video;

import java.util.List;

public class ErrorFeed {
    @com.google.api.client.util.Key("error")
    List<com.galmebex.android.video.ErrorDetail> errors;
}
