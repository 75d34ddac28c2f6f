/*
 * Checks the two score fields before sending a bet: if either is empty, a toast asks for a bet.
 * Otherwise focus is cleared, and the bet is submitted, or the login dialog is shown when the
 * session has no token. Earlier errors are cleared on every click.
 */
package com.galmebex.android.app;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galmebex.android.AppStrings;
import com.galmebex.android.ResourceIds;

class PorrielaSubmitClickListener implements View.OnClickListener {
	
		final PorrielaActivity activity;
	
		PorrielaSubmitClickListener(PorrielaActivity anActivity) {
			activity = anActivity;
		}

		@Override
		public void onClick(View view) {
			
			activity.clearErrors();
			
			EditText homeText = (EditText) activity.findViewById(ResourceIds.editTextHome);
		    EditText awayText = (EditText) activity.findViewById(ResourceIds.editTextAway);
		      
		    // The text is not trimmed, so a field holding only a space passes this check.
		    if (homeText.getText() == null || homeText.getText().toString().equalsIgnoreCase("") || awayText.getText() == null || awayText.getText().toString().equalsIgnoreCase("")) {
		      	
		        	Toast.makeText(activity, AppStrings.empty_bet, Toast.LENGTH_LONG).show();	
		    } else {
		 
		    	homeText.clearFocus();
		    	awayText.clearFocus();
		    	
		    		if (activity.getSession().getToken() == null) {
		    			
		    			activity.showLoginDialog();
		    		} else {
		    			
		    			activity.submitBet();
		    		}
		    }
		}
	}
