/*
 * Turns pinch gestures into zoom on a TouchImageView, clamped between 0.9 and the view's maximum,
 * centred on the pinch focus.
 */
package es.jalremex.android.widget;

import android.view.ScaleGestureDetector;

class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	final TouchImageView touchImageView;
	
	ScaleListener(TouchImageView view) {
		super();
		
		touchImageView = view;
	}
	
	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		// The factor is relative to the previous scale event, so it compounds onto the stored
		// zoom; 2 times 1.1 gives 2.2.
		float scaleFactor = touchImageView.currentZoom * detector.getScaleFactor();
		
		scaleFactor = Math.min(touchImageView.getMaxZoom(), Math.max(scaleFactor, 0.9f));
		
		touchImageView.zoomTo(scaleFactor, detector.getFocusX(), detector.getFocusY());
		
		touchImageView.currentZoom = Math.min(touchImageView.getMaxZoom(), Math.max(scaleFactor, 0.9f));
		touchImageView.gestureState = 1;
		touchImageView.invalidate();
		// Returning true makes the detector measure the next factor from this event.
		return true;
	}
}
