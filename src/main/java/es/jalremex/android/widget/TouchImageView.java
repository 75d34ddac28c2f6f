/*
 * Shows a bitmap fitted and centred in the view and lets gestures zoom and pan it through three
 * matrices: baseMatrix holds the fit, zoomMatrix the user's zoom and pan in view coordinates, and
 * displayMatrix their product, which apply hands to the ImageView. Every change to zoomMatrix goes
 * through keepInView and then apply, so the image never drifts away from the view. The gesture
 * listeners call zoomTo, panBy and their animated forms, and double taps step through zoom levels
 * with nextZoomLevel and gestureState. Layouts and new bitmaps refit baseMatrix and leave
 * zoomMatrix alone unless a reset is asked for.
 */
package es.jalremex.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that fits its bitmap in the view and lets the user zoom it (pinch, double tap) and
 * pan it (drag, fling). ScaleListener and GestureListener drive it; a confirmed single tap goes
 * to the tap listener.
 */
public class TouchImageView extends ImageView {

	OnTapListener tapListener;
	/** Zoom the gestures build on; 1 is the bitmap fitted in the view. */
	float currentZoom = 1f;
	ScaleGestureDetector scaleDetector;
	GestureDetector gestureDetector;
	/** 1: the next double tap zooms in; otherwise it goes back to the fitted size. */
	int gestureState = 1;

	private final Matrix baseMatrix = new Matrix();
	private final Matrix zoomMatrix = new Matrix();
	private final Matrix displayMatrix = new Matrix();
	/**
	 * Scratch array that getScale reuses on every call instead of allocating one.
	 */
	private final float[] values = new float[9];
	/**
	 * Tied to the looper of the thread that built the view; the animations post their frames to
	 * it.
	 */
	private final Handler handler = new Handler();
	private float maxZoom = 4f;

	public TouchImageView(Context context) {
		super(context);
		init(context);
	}

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		// With the MATRIX scale type, the ImageView draws with whatever matrix setImageMatrix
		// receives, which apply relies on.
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
		gestureDetector = new GestureDetector(context, new GestureListener(this), null, true);
	}

	public void setOnTapListener(OnTapListener listener) {
		tapListener = listener;
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		setImageBitmap(bitmap, true);
	}

	/**
	 * Shows the bitmap; with reset the zoom and pan go back to the fitted view.
	 */
	public void setImageBitmap(Bitmap bitmap, boolean reset) {
		super.setImageBitmap(bitmap);
		if (reset) {
			zoomMatrix.reset();
			currentZoom = 1f;
			gestureState = 1;
		}
		// Runs even without reset, because a bitmap of another size needs a new fit.
		fitBase();
		apply();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// The fit depends on the view's size, which is zero before the first layout, so it is
		// redone on every layout.
		fitBase();
		apply();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The scale detector sees every event; the gesture detector sees only those outside a
		// pinch, so a pinch does not also scroll or fling.
		scaleDetector.onTouchEvent(event);
		if (!scaleDetector.isInProgress()) {
			gestureDetector.onTouchEvent(event);
		}
		// Always true, so the view keeps receiving the rest of each gesture.
		return true;
	}

	/**
	 * Lets a pager take horizontal drags unless the zoomed image can still move that way.
	 */
	@Override
	public boolean canScrollHorizontally(int direction) {
		RectF rect = getBitmapRect();
		if (rect == null || getScale() <= 1f) {
			return false;
		}
		// A negative direction asks about content to the left: the image can still move that way
		// while its left edge is off-screen.
		return direction < 0 ? rect.left < 0 : rect.right > getWidth();
	}

	public float getScale() {
		// Only the x scale is read; the shown code applies only equal scales and translations to
		// zoomMatrix, so x and y scale stay the same.
		zoomMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	public float getMaxZoom() {
		return maxZoom;
	}

	/**
	 * Zoom a double tap goes to: double the scale up to the maximum, then back to 1.
	 */
	public float nextZoomLevel(float scale, float max) {
		// Example with max 4: from 1 a tap gives 2; from 2 the doubled 4 is not below 4, so it
		// gives 4 and flips the state; the next tap gives 1.
		if (gestureState == 1) {
			if (scale * 2 < max) {
				return scale * 2;
			}
			gestureState = -1;
			return max;
		}
		gestureState = 1;
		return 1f;
	}

	public void zoomTo(float scale, float focusX, float focusY) {
		// zoomMatrix scales relative to where it already is, so the target becomes a factor: going
		// from 2 to 3 the factor is 1.5.
		float delta = scale / getScale();
		zoomMatrix.postScale(delta, delta, focusX, focusY);
		keepInView();
		apply();
	}

	public void animateZoomTo(final float scale, final float focusX, final float focusY, final float durationMs) {
		final float start = getScale();
		final long startTime = SystemClock.uptimeMillis();
		handler.post(new Runnable() {
			public void run() {
				// t runs from 0 to 1 over the duration; each frame zooms to an absolute scale, so
				// rounding never builds up, and frames repeat about every 16 ms until t reaches 1.
				float t = Math.min(1f, (SystemClock.uptimeMillis() - startTime) / durationMs);
				zoomTo(start + (scale - start) * t, focusX, focusY);
				if (t < 1f) {
					handler.postDelayed(this, 16);
				}
			}
		});
	}

	public void panBy(float dx, float dy) {
		zoomMatrix.postTranslate(dx, dy);
		keepInView();
		apply();
	}

	public void animatePanBy(final float dx, final float dy, final float durationMs) {
		final long startTime = SystemClock.uptimeMillis();
		handler.post(new Runnable() {
			float doneX = 0, doneY = 0;

			public void run() {
				float t = Math.min(1f, (SystemClock.uptimeMillis() - startTime) / durationMs);
				// Each frame pans only the part not yet done: for dx 100, frames at t 0.3 and then
				// 0.5 pan 30 and then 20.
				panBy(dx * t - doneX, dy * t - doneY);
				doneX = dx * t;
				doneY = dy * t;
				if (t < 1f) {
					handler.postDelayed(this, 16);
				}
			}
		});
	}

	/** Fits the bitmap in the view, centred. */
	private void fitBase() {
		Drawable d = getDrawable();
		baseMatrix.reset();
		// Guards the divisions below; with no drawable or no laid-out size, baseMatrix stays the
		// identity.
		if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0) {
			return;
		}
		float w = d.getIntrinsicWidth(), h = d.getIntrinsicHeight();
		// Example: a 200 by 200 bitmap in a 1000 by 500 view scales by min(5, 2.5) = 2.5 to 500 by
		// 500 and moves 250 right and 0 down.
		float scale = Math.min(getWidth() / w, getHeight() / h);
		baseMatrix.setScale(scale, scale);
		baseMatrix.postTranslate((getWidth() - w * scale) / 2, (getHeight() - h * scale) / 2);
	}

	private RectF getBitmapRect() {
		Drawable d = getDrawable();
		if (d == null) {
			return null;
		}
		// Uses the same product apply shows, so the rectangle is where the bitmap is drawn on
		// screen.
		displayMatrix.set(baseMatrix);
		displayMatrix.postConcat(zoomMatrix);
		RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		displayMatrix.mapRect(rect);
		return rect;
	}

	/** Centres a side smaller than the view, and keeps a larger one from leaving a gap. */
	private void keepInView() {
		RectF rect = getBitmapRect();
		if (rect == null) {
			return;
		}
		float dx = 0, dy = 0;
		// Example in a 1000 wide view: a 600 wide image is centred with its left edge at 200; a
		// 1500 wide image whose left edge is at 50 moves 50 left so no gap shows.
		if (rect.width() <= getWidth()) {
			dx = (getWidth() - rect.width()) / 2 - rect.left;
		} else if (rect.left > 0) {
			dx = -rect.left;
		} else if (rect.right < getWidth()) {
			dx = getWidth() - rect.right;
		}
		if (rect.height() <= getHeight()) {
			dy = (getHeight() - rect.height()) / 2 - rect.top;
		} else if (rect.top > 0) {
			dy = -rect.top;
		} else if (rect.bottom < getHeight()) {
			dy = getHeight() - rect.bottom;
		}
		// zoomMatrix is applied after the fit, in view coordinates, so this shifts the drawn image
		// by exactly dx and dy.
		zoomMatrix.postTranslate(dx, dy);
	}

	private void apply() {
		displayMatrix.set(baseMatrix);
		displayMatrix.postConcat(zoomMatrix);
		setImageMatrix(displayMatrix);
	}
}
