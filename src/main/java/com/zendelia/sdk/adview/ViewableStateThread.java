package com.zendelia.sdk.adview;

import android.graphics.Rect;
import android.view.View;

import com.zendelia.sdk.util.logging.Logger;

/**
 * Polls the visible region of a view and reports changes of its viewable
 * state to a listener until it is stopped or interrupted.
 * 
 */
public class ViewableStateThread extends Thread {

	private final View view;
	private boolean visible;
	private final ViewableListener listener;
	/**
	 * Volatile so that a stop requested from another thread is seen by the polling loop.
	 */
	private volatile boolean stopRequested;

	public ViewableStateThread(View view, ViewableListener listener,
			boolean initiallyVisible) {
		this.view = view;
		this.visible = initiallyVisible;
		this.listener = listener;
	}

	public void requestStop() {
		this.stopRequested = true;
	}

	@Override
	public void interrupt() {
		super.interrupt();
		Logger.debug("ViewableStateThread", "interrupt()");
	}

	@Override
	public void run() {
		Rect rect = new Rect();
		while (!isInterrupted() && !stopRequested) {
			try {
				boolean viewable = view.getGlobalVisibleRect(rect);
				// Only transitions are reported. The first check compares against
				// initiallyVisible.
				if (viewable != visible) {
					Logger.debug("ViewableStateThread", "state changed!");
					visible = viewable;
					listener.onViewableChanged(visible);
				}
			} catch (RuntimeException e) {
				// do not keep the thread on errors
				return;
			}
			// check only every 100 millisecs
			try {
				sleep(100);
			} catch (InterruptedException e) {
				Logger.error("ViewableStateThread",
						"InterruptedException in ViewableStateThread.run(): "
								+ e.getMessage());
			}
		}
	}

	@Override
	public synchronized void start() {
		// Clears the flag so that a stop requested before start does not end the run immediately.
		this.stopRequested = false;
		super.start();
	}
}
