/*
 * Animates a progress bar from 0 to a target by setting progress to the target times the
 * interpolated time; for example, target 80 at 0.5 gives 40.
 */
package com.galmebex.android.app;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

import java.lang.ref.WeakReference;

class ProgressBarAnimation extends Animation {
	
	int targetProgress = 0;
	
	/**
	 * Held weakly, so the animation does not keep the bar alive; once the bar is collected,
	 * updates stop.
	 */
	WeakReference<ProgressBar> barRef;
	
	ProgressBarAnimation(ProgressBar bar, int aTargetProgress) {
				
		barRef = new WeakReference<ProgressBar>(bar);
		
		targetProgress = aTargetProgress;
	}
		
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		
		ProgressBar bar = barRef.get();
		if(bar != null) {
			
			int newValue = (int) (targetProgress * interpolatedTime);
			bar.setProgress(newValue);
		}
	}
}
