/*
 * Image callback that puts a loaded badge into the imageViewTeamAway view inside the frame with id
 * viewId. A null bitmap, or a frame without that image view, is ignored.
 */
package com.galmebex.android.app;

import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galmebex.android.ResourceIds;

import es.jalremex.android.image.ImageLoadListener;

import java.net.URL;

class TeamBadgeLoadListener implements ImageLoadListener {
    final HomeActivity activity;
    private int viewId;

    public TeamBadgeLoadListener(HomeActivity homeActivity, int viewId) {
        this.activity = homeActivity;
        this.viewId = viewId;
    }

    @Override
    public void onImageLoaded(URL url, Bitmap bitmap) {
        if (bitmap != null) {
            FrameLayout teamFrameLayout = (FrameLayout) this.activity.findViewById(viewId);
            ImageView shieldAway = (ImageView) teamFrameLayout.findViewById(ResourceIds.imageViewTeamAway);
            if (shieldAway != null) {
                shieldAway.setImageBitmap(bitmap);
            }
        }
    }
}
