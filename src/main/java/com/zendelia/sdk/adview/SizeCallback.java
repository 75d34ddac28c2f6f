package com.zendelia.sdk.adview;

/**
 * Simple callback scheme which reports the size of a view.
 *
 */
public interface SizeCallback {
    /**
     * From YocAdViewContainer, both sizes are in pixels and nonzero.
     */
    public void onSizeAvailable(int width, int height);
}
