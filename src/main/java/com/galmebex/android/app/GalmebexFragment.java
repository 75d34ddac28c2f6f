package com.galmebex.android.app;

import com.actionbarsherlock.app.SherlockFragment;

/**
 * Base of the app's fragments: reports its events to the host activity.
 */
public class GalmebexFragment extends SherlockFragment {

	/**
	 * Hands the event to the host when it listens for fragment events.
	 */
	protected boolean notifyLifecycle(int event) {
		if (getActivity() instanceof FragmentEventListener)
			return ((FragmentEventListener) getActivity()).handleFragmentEvent(this, event);
		return false;
	}
}
