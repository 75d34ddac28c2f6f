/*
 * Shows a loaded team image in the team image view inside the frame layout with the given id on
 * the home activity; a null bitmap leaves the current image unchanged.
 */
package com.galmebex.android.app;

import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galmebex.android.ResourceIds;

import es.jalremex.android.image.ImageLoadListener;

import java.net.URL;

class TeamHomeImageCallback implements ImageLoadListener {

    final HomeActivity activity;

    private int viewId;

    public TeamHomeImageCallback(HomeActivity activity, int viewId) {
        this.activity = activity;
        this.viewId = viewId;
    }

    @Override
    public void onImageLoaded(URL url, Bitmap bitmap) {
        if (bitmap != null) {
            FrameLayout home = (FrameLayout) activity.findViewById(viewId);
            // Only the inner image view is checked for null; the frame with viewId must be present
            // in the activity's layout.
            ImageView teamHome = (ImageView) home.findViewById(ResourceIds.imageViewTeamHome);
            if (teamHome != null)
                teamHome.setImageBitmap(bitmap);
        }
    }

}
