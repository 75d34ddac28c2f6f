/*
 * When the submit view is clicked, the form fragment is asked to submit the vote.
 */
package com.galmebex.android.app;

import android.view.View;

class PollFormSubmitClickListener implements View.OnClickListener {
	
	final PollFormFragment fragment;
	
	PollFormSubmitClickListener(PollFormFragment aFragment) {
		fragment = aFragment;
	}
	
	@Override
	public void onClick(View view) {
		
		fragment.submitVote();
	}	
}
