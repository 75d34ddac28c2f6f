package com.zendelia.sdk.adview;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebView;

import com.zendelia.sdk.common.ViewState;
import com.zendelia.sdk.util.logging.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Web view that passes MRAID state such as size, viewability, placement type
 * and volume to the JS context. While the view is visible a
 * ViewableStateThread watches its viewable state.
 * 
 */
@SuppressLint("ViewConstructor")
public class MraidWebView extends WebView implements ViewableListener {

	private float density;
	private ViewableStateThread viewableThread;
	/**
	 * While true, onSizeChanged skips size events, and onAnimationEnd reports the final size
	 * instead.
	 */
	private volatile boolean animating;

	/** Tracks all disposable component attached to the web view. */
	private List<Releasable> detachables = new ArrayList<Releasable>();


	/**
	 * Fires a size change event to the JS context.
	 * 
	 * @param width
	 *            the new width in px
	 * @param height
	 *            the new height in px
	 */
	private void fireSizeChange(int width, int height) {
		// Converts px to density-independent units; for example, 480 px at density 1.5 gives 320.
		// setDensity must run first, because with density 0 Math.round returns Integer.MAX_VALUE.
		int scaledWidth = Math.round(width / density);
		int scaledHeight = Math.round(height / density);
		executeScript("mraid.fireEvent('sizeChange', {'width':" + scaledWidth
				+ ", 'height':" + scaledHeight + "});");
	}

	/**
	 * Fires an event to the JS context.
	 * 
	 * @param event
	 *            name of the event to fire
	 */
	private void fireEvent(String event) {
		// The name goes inside single quotes as is, so it must not contain a quote.
		executeScript("mraid.fireEvent('" + event + "');");
	}

	/**
	 * Executes a script by loading it into the web view. Should be executed in
	 * the view thread.
	 * 
	 * @param script
	 */
	public void executeScript(String script) {
		// Posting moves the load onto the view's thread, so this may be called from
		// ViewableStateThread.
		this.post(new ScriptRunnable(this, script));
	}

	@Override
	public void onViewableChanged(boolean state) {
		// when the Viewable state changes
		Logger.debug("YocAdView", "onViewableChange");
		this.setViewable(state);
	};

	@Override
	protected void onAnimationEnd() {
		super.onAnimationEnd();
		animating = false;
		// Reports the size once the animation ends, covering changes skipped while animating.
		fireSizeChange(getWidth(), getHeight());
	}

	@Override
	protected void onAnimationStart() {
		super.onAnimationStart();
		animating = true;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		Logger.debug("DEBUG ALEX", "YocAdView.onDetachedFromWindow");
		for (Releasable r : detachables) {
			r.release();
		}
		// A detached view is not viewable, so its poller stops; attaching shows it again.
		if (viewableThread != null) {
			viewableThread.requestStop();
			viewableThread = null;
		}
		super.onDetachedFromWindow();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// force firing when the sizes have been applied. this will not be
		// triggered on first call (because oldw, oldh equals 0)

		if (oldw != 0 && oldh != 0 && !animating) {
			fireSizeChange(w, h);
		}
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		// Asks any running poller to stop. It may still finish its current cycle.
		if (viewableThread != null && viewableThread.isAlive()) {
			viewableThread.requestStop();
			viewableThread = null;
		}
		if (visibility == View.VISIBLE) {
			// A new thread each time, since a Thread cannot be started twice. Starting with false
			// makes the first viewable check report true.
			this.viewableThread = new ViewableStateThread(this, this, false);
			this.viewableThread.start();
		} else {
			// When hidden, not viewable is reported directly without polling.
			onViewableChanged(false);
		}
	};

	/**
	 * Sets the pixel density for the MRAID API and keeps it for scaling
	 * reported sizes.
	 * 
	 * @param density
	 *            the density to set
	 */
	public void setDensity(float density) {
		this.density = density;
		// The density is sent as a quoted string, for example '1.5'.
		executeScript("mraid.setDensity('" + density + "');");
	}

	/**
	 * Enables/disables the features.
	 * 
	 * @param featuresEnabled
	 *            a map of all features.
	 */
	public void setFeatureSupport(HashMap<String, Boolean> featuresEnabled) {
		// The map is serialised as a JSON object, for example {"a":true}.
		JSONObject json = new JSONObject(featuresEnabled);
		executeScript("internal.setFeatureSupport(" + json.toString() + ");");
	}

	/**
	 * @param placementType
	 *            the placementType to set
	 */
	public void setPlacementType(String placementType) {
		// The type goes inside single quotes as is, so it must not contain a quote.
		executeScript("internal.setPlacementType('" + placementType + "')");
	}

	/**
	 * Sets the state in the JS context.
	 * 
	 * @param state
	 *            the state to set
	 */
	public void setState(ViewState state) {
		// The value inside the quotes is ViewState.toString().
		executeScript("mraid.setState('" + state + "');");
	}

	/**
	 * Sets the Viewable state in the JS context.
	 * 
	 * @param viewable
	 *            the Viewable to set
	 */
	public void setViewable(boolean viewable) {
		// Java prints the boolean as true or false, which JS reads as a literal.
		executeScript("mraid.setViewable(" + viewable + ");");
	}

	/**
	 * Set the volume value and fire an event.
	 * 
	 * @param volume
	 */
	public void setVolumeAndFireEvent(int volume) {
		// Both scripts are posted in this order, so the event runs after the new volume is set.
		executeScript("mraid.setVolumeValue(" + String.valueOf(volume) + ");");
		fireEvent("volumeChange");
	}

	/**
	 * Dummy constructor without a context.
	 * */
	protected MraidWebView() {
		super(null);
	}
}
