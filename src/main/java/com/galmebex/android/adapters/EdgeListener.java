package com.galmebex.android.adapters;

import android.widget.BaseAdapter;

/**
 * Edge events from list adapters. NewsAdapter and CommentAdapter pass themselves as invoker from
 * getView.
 */
public interface EdgeListener {

    /**
     * Called when the view for the last item of a list is requested.
     * <p>
     *     This may be called various times while the end of the list
     *     remains visible.
     * </p>
     */
    void onLastItem(BaseAdapter invoker);

    /**
     * Called when the view for the first item of a list is requested.
     * <p>
     *     The same applies to this event.
     * </p>
     */
    void onFirstItem(BaseAdapter invoker);
}
