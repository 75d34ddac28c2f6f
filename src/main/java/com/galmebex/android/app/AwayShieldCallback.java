package com.galmebex.android.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import es.jalremex.android.image.ImageLoadListener;

import java.net.URL;

class AwayShieldCallback implements ImageLoadListener {

    final MatchBoardFragment fragment;
    
    AwayShieldCallback(MatchBoardFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onImageLoaded(URL url, Bitmap bitmap) {
        Context ctx = fragment.getActivity();
        if (ctx == null || fragment.awayView == null)
            return; // Don't touch anything on a destroyed object
        // A null bitmap removes the away shield drawable.
        if (bitmap == null)
            fragment.awayView.setCompoundDrawables(null, null, null, null);
        else {
            // Same scaling as the home shield. For example, logoSize 60 and a 200x100 bitmap
            // give width 120, truncated by integer division.
            int width = fragment.logoSize * bitmap.getWidth() / bitmap.getHeight();
            BitmapDrawable drawable = new BitmapDrawable(ctx.getResources(), bitmap);
            drawable.setBounds(0, 0, width, fragment.logoSize);
            // Bounds were set above, as setCompoundDrawables requires. The shield goes in the top
            // slot.
            fragment.awayView.setCompoundDrawables(null, drawable, null, null);
        }
    }

}
