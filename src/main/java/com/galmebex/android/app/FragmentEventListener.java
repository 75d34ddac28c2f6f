package com.galmebex.android.app;

/**
 * Interface for fragment event handlers.
 *
 */
public interface FragmentEventListener
{
	/**
	 * Handler for fragment events
	 * @param source source fragment
	 * @param event integer event identifier
	 * @return true if the event was handled
	 */
	public boolean handleFragmentEvent(GalmebexFragment source, int event);
}
