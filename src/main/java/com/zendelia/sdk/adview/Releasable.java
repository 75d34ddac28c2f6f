package com.zendelia.sdk.adview;

/**
 * Component that should release its resources when relinquishing control
 * of its parent.
 *
 */
public interface Releasable {
    /**
     * Releases all resources and deinitializes the component.
     */
    public void release();
}
