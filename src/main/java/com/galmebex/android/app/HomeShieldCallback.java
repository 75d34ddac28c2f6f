package com.galmebex.android.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import es.jalremex.android.images.ImageLoadListener;

import java.net.URL;

class HomeShieldCallback implements ImageLoadListener {
    
    final MatchBoardFragment fragment;
    
    HomeShieldCallback(MatchBoardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageLoaded(URL url, Bitmap bitmap) {
        Context ctx = fragment.getActivity();
        if (ctx == null || fragment.homeShieldView == null)
            return; // Don't touch anything on a destroyed object
        // A null bitmap removes the home shield drawable.
        if (bitmap == null)
            fragment.homeShieldView.setCompoundDrawables(null, null, null, null);
        else {
            // Fixed height shieldSize, width kept in proportion. For example, shieldSize 60 and a
            // 100x200 bitmap give width 30. Multiplying first limits truncation.
            int width = fragment.shieldSize * bitmap.getWidth() / bitmap.getHeight();
            BitmapDrawable drawable = new BitmapDrawable(ctx.getResources(), bitmap);
            drawable.setBounds(0, 0, width, fragment.shieldSize);
            // setCompoundDrawables needs bounds set beforehand. The shield goes in the top slot.
            fragment.homeShieldView.setCompoundDrawables(null, drawable, null, null);
        }
    }

}
