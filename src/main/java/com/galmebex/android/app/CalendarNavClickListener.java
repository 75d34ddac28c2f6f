/*
 * Steps the calendar fragment's selected match day back or forward by one on each click. It does
 * nothing when no days are loaded or when the step would leave the range 0 to length minus one.
 * Otherwise it selects the new day and then reports a lifecycle event.
 */
package com.galmebex.android.app;

import android.view.View;

class CalendarNavClickListener implements View.OnClickListener {
    
    final CalendarFragment fragment;
    
    boolean forward;
    
    public CalendarNavClickListener(CalendarFragment fragment, boolean forward) {
        this.fragment = fragment;
        this.forward = forward;
    }

    @Override
    public void onClick(View v) {
        if (fragment.matchDays == null)
            return;
        int newIndex;
        // For example, with 5 days and selectedIndex 4, forward gives 5, which fails the length
        // check, so the selection stays on 4.
        if (forward) {
            newIndex = fragment.selectedIndex + 1;
            if (newIndex >= fragment.matchDays.length())
                return;
        } else {
            newIndex = fragment.selectedIndex - 1;
            if (newIndex < 0)
                return;
        }
        fragment.selectMatchDay(newIndex);
        // The page view is reported after the selection, so it reflects the new index.
        fragment.notifyLifecycle(31);
    }

}
