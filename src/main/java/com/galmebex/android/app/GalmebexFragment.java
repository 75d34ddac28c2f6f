package com.galmebex.android.app;

import com.actionbarsherlock.app.SherlockFragment;

/**
 * Base of the app's fragments: reports its events to the host activity.
 */
public class GalmebexFragment extends SherlockFragment {

	/**
	 * Hands the event to the host when it listens for fragment events.
	 */
	protected void notifyLifecycle(int event) {
		if (getActivity() instanceof FragmentEventListener)
			((FragmentEventListener) getActivity()).handleFragmentEvent(this, event);
	}
}
