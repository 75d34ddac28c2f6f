/*
 * Turns single taps, double taps, flings and drags on a TouchImageView into calls on that view,
 * reading and writing its tapListener, scaleDetector and currentZoom fields directly. Taps go to
 * the view's listener; a double tap animates toward the next zoom level around the tap point; fast
 * flings and drags pan the image. Multi-pointer events and active pinches are left to the scale
 * detector.
 */
package es.jalremex.android.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureListener extends GestureDetector.SimpleOnGestureListener {
	final TouchImageView touchImageView;
	
	GestureListener(TouchImageView view) {
		super();
		
		touchImageView = view;
	}
	
	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		boolean consumed = false;
		if((touchImageView.tapListener != null)) {
			touchImageView.tapListener.onImageTapped(touchImageView);
			consumed = true;
		} else {
			// With no listener set, the base class result is returned, which is false.
			consumed = super.onSingleTapConfirmed(e);
		}
		
		return consumed;
	}
	
	@Override
	public boolean onDoubleTap(MotionEvent e) {
		float scale = touchImageView.getScale();
		float target = touchImageView.nextZoomLevel(scale, touchImageView.getMaxZoom());
		// Clamp between the minimum zoom of 0.9 and the view's maximum zoom
		target = Math.min(touchImageView.getMaxZoom(), Math.max(target, 0.9f));
		// Storing the target lets a following pinch compound from it; for example, a next level of
		// 5 with a maximum of 3 stores 3, and 0.5 stores 0.9.
		touchImageView.currentZoom = target;
		touchImageView.animateZoomTo(touchImageView.currentZoom, e.getX(), e.getY(), 200f);
		touchImageView.invalidate();
		return super.onDoubleTap(e);
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Multi-touch and active pinches belong to the scale detector, so the fling is left
		// unconsumed, as is one whose down event was not delivered (e1 null).
		if((e1 == null || e1.getPointerCount() > 1 || e2.getPointerCount() > 1) || touchImageView.scaleDetector.isInProgress()) {
			return false;
		}
		
		float diffX = e2.getX() - e1.getX();
		float diffY = e2.getY() - e1.getY();
		
		// Only flings above 800 px/s on either axis pan, by half the finger's travel; for example,
		// a 400 px rightward fling pans 200 px over 300.
		if((Math.abs(velocityX) > 800 || Math.abs(velocityY) > 800)) {
			touchImageView.animatePanBy(diffX / 2, diffY / 2, 300f);
			touchImageView.invalidate();
		}
		
		return super.onFling(e1, e2, velocityX, velocityY);
	}
	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		boolean consumed = false;
		if((e1 != null) && (e2 != null)) {
			if((e1.getPointerCount() > 1 || e2.getPointerCount() > 1) || touchImageView.scaleDetector.isInProgress()) {
				return false;
			}
			
			if((touchImageView.getScale() == 1f)) {
				return false;
			}
			
			// Scroll distances are previous minus current position, so they are negated to move
			// the image with the finger.
			touchImageView.panBy(-distanceX, -distanceY);
			touchImageView.invalidate();
			
			// The base class returns false, so the pan is reported as unconsumed.
			consumed = super.onScroll(e1, e2, distanceX, distanceY);
		}
		
		return consumed;
	}
}
