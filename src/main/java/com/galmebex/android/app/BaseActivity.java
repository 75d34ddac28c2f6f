/*
 * Base activity that all screens extend. It shares one static analytics tracker across every
 * instance and counts live instances, so a tracking session opens on the first create and closes
 * when the last instance is destroyed. Each activity keeps at most one progress dialog in a field,
 * which the show, hide and query methods all read. It also builds the layered action bar
 * background, requests a 32-bit window format, and rebuilds the options menu on each resume.
 */
package com.galmebex.android.app;

import android.app.ProgressDialog;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.galmebex.android.AppStrings;
import com.galmebex.android.DrawableIds;

public abstract class BaseActivity extends SherlockFragmentActivity {

	/**
	 * Static, so every subclass instance reports through the same tracker object.
	 */
	private static com.google.android.apps.analytics.GoogleAnalyticsTracker analyticsTracker = com.google.android.apps.analytics.GoogleAnalyticsTracker.getInstance();

	/**
	 * Counts activities created but not yet destroyed, across all subclasses. It rises in onCreate
	 * and falls in onDestroy, and zero means no session is open.
	 */
	private static int activeInstances=0;
	
	/**
	 * Non-null from the moment showProgressDialog creates a dialog until hideProgress clears it;
	 * isProgressShowing reports only this field.
	 */
	private ProgressDialog progressDialog = null;
	
	protected void trackPageView(String requestUrl) {
		if (requestUrl!=null) {
			// Exceptions from the tracker are discarded, so a failed page view never reaches the
			// caller.
			try {
				analyticsTracker.trackPageView(requestUrl);
			} catch (Exception e) {
			}
		}
	}
	
	public void hideProgress() {
		// Dismiss errors are ignored and the field is still cleared, so the next show call can
		// create a new dialog.
		if (!isFinishing()&&progressDialog!=null) {
			try {
				progressDialog.dismiss();
			} catch (Exception e) {
			}
			progressDialog = null;
		}
	}
	
	public void showProgress(String message) {
		showProgressDialog(null, message);
	}
	
	/**
	 * If a dialog is already open, the call does nothing, even with a different message. A null
	 * message falls back to the please_wait_ellipsis string, and the dialog is indeterminate and
	 * not cancelable.
	 */
	public void showProgressDialog(String title, String message) {
		if (!isFinishing()) {
			if (progressDialog==null) {
				if (!isFinishing()) {
					if (message==null)
						message = getString(AppStrings.please_wait_ellipsis);
					progressDialog = ProgressDialog.show(this, null, message, true, false);
				}
			}
		}
	}
	
	public boolean isProgressShowing() {
		return progressDialog!=null;
	}
	
	public GradientDrawable createGradientBackground() {
		GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
		// Top to bottom, the gradient runs from fully transparent to black at alpha 0x32 and then
		// 0x64, out of 0xFF, so it darkens toward the bottom.
		int[] colors = {0, 0x32000000,
				0x64000000
		};
		GradientDrawable gradient = new GradientDrawable(orientation, colors);
		gradient.setDither(true);
		gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		gradient.setShape(GradientDrawable.RECTANGLE);

		return gradient;
	}

	public Drawable createActionBarBackground(int baseColor) {
		// The cast requires actionbar_background to be a nine-patch resource; any other drawable
		// type throws ClassCastException.
		NinePatchDrawable shadowPatch = (NinePatchDrawable) getResources().getDrawable(DrawableIds.actionbar_background);
		ColorDrawable background = new ColorDrawable(baseColor);
		Drawable gradient = createGradientBackground();

		// LayerDrawable draws the first layer at the bottom. The solid base colour goes under the
		// gradient, and the nine-patch goes on top.
		Drawable[] layers = {background, gradient,
				shadowPatch
		};
		return new LayerDrawable(layers);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getWindow().setFormat(PixelFormat.RGBA_8888);
		
		// The session starts only when no other instance is alive, so switching between screens
		// does not restart it.
		if (activeInstances==0) {
			analyticsTracker.startNewSession("MO-0000000-0", 60, getApplicationContext());
		}
		
		activeInstances ++;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// When the last live instance is destroyed, stopSession() is called, pairing with the call made on
		// the first create.
		activeInstances --;
		if (activeInstances==0)
			analyticsTracker.stopSession();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Forces onCreateOptionsMenu and onPrepareOptionsMenu to run again, so the menu reflects
		// state that changed while the activity was paused.
		supportInvalidateOptionsMenu();
	}
}
