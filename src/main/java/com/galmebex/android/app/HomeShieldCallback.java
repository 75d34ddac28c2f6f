package com.galmebex.android.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import es.jalremex.android.image.ImageLoadListener;

import java.net.URL;

class HomeShieldCallback implements ImageLoadListener {
    
    final MatchBoardFragment fragment;
    
    HomeShieldCallback(MatchBoardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageLoaded(URL url, Bitmap bitmap) {
        Context ctx = fragment.getActivity();
        if (ctx == null || fragment.homeView == null)
            return; // Don't touch anything on a destroyed object
        // A null bitmap removes the home shield drawable.
        if (bitmap == null)
            fragment.homeView.setCompoundDrawables(null, null, null, null);
        else {
            // Fixed height logoSize, width kept in proportion. For example, logoSize 60 and a
            // 100x200 bitmap give width 30. Multiplying first limits truncation.
            int width = fragment.logoSize * bitmap.getWidth() / bitmap.getHeight();
            BitmapDrawable drawable = new BitmapDrawable(ctx.getResources(), bitmap);
            drawable.setBounds(0, 0, width, fragment.logoSize);
            // setCompoundDrawables needs bounds set beforehand. The shield goes in the top slot.
            fragment.homeView.setCompoundDrawables(null, drawable, null, null);
        }
    }

}
