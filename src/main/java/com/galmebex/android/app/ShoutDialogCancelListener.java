/*
 * Drops the activity's shoutDialog reference on cancel; the submit listener does nothing while
 * that reference is null.
 */
package com.galmebex.android.app;

import android.content.DialogInterface;

class ShoutDialogCancelListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;

    ShoutDialogCancelListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.shoutDialog = null;
    }
}
