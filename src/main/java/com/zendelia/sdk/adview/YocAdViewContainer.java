/*
 * Layout that calls release on each Releasable in its list when it leaves the window, and reports
 * its first non-zero size once to a SizeCallback. If that size arrives before any callback is set,
 * it is held in pendingSize and handed over by setCallback, so the callback receives it whichever
 * comes first.
 */
package com.zendelia.sdk.adview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Container class that manages a collection of Releasables.
 *
 */
public class YocAdViewContainer extends RelativeLayout {

    private final List<Releasable> children;
    private SizeCallback callback;
    /**
     * Set on the first report so that later size changes never report again.
     */
    private boolean sizeReported = false;
    private Point pendingSize;

    public YocAdViewContainer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initBackground();
        children = new ArrayList<Releasable>();
    }

    public YocAdViewContainer(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initBackground();
        children = new ArrayList<Releasable>();

    }

    /**
     * Makes the background transparent when none is set.
     */
    private void initBackground() {
        if (getBackground() == null) {
            setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        for (Releasable child : children) {
            child.release();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a change from 0x0 to a non-zero size counts: 0x0 to 320x50 reports, but 320x50 to
        // 320x100 does not.
        if (oldw == 0 && oldh == 0 && w != 0 && h != 0 && !sizeReported) {
            sizeReported = true;

            if (callback == null) {
                pendingSize = new Point(w, h);
            } else {
                callback.onSizeAvailable(w, h);
            }
        }

    }

    /**
     * @param callback
     *            the callback to set
     */
    public void setCallback(SizeCallback callback) {
        this.callback = callback;

        // A size stored before any callback existed is delivered now and then cleared, so it is
        // reported only once.
        if (pendingSize != null) {
            this.callback.onSizeAvailable(pendingSize.x, pendingSize.y);
            pendingSize = null;
        }

    }
}
