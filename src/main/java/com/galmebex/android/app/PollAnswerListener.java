package com.galmebex.android.app;

/**
 * Notified when the user picks an answer in a poll form.
 */
public interface PollAnswerListener {
	
	/**
	 * @param selected Respuesta seleccionada.
	 */
	void onAnswerSelected(PollFormFragment fragment, PollAnswer selected);
}
