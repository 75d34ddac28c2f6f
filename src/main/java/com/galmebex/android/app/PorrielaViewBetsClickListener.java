/*
 * Hides the soft keyboard using the home score field's window token, then shows the user's bets.
 * If that field is not found, the keyboard step is skipped but the bets still open.
 */
package com.galmebex.android.app;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.galmebex.android.ResourceIds;

 class PorrielaViewBetsClickListener implements View.OnClickListener {

	final PorrielaActivity activity;
	
	PorrielaViewBetsClickListener(PorrielaActivity anActivity) {
		activity = anActivity;
	}

	@Override
	 public void onClick(View v) {
			  
	    Log.d("Porriela", "View My Bets Touched");
	    
	    EditText homeText = (EditText) activity.findViewById(ResourceIds.editTextHome);
	    if (homeText != null) {
	    	
	       	InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	       	imm.hideSoftInputFromWindow(homeText.getWindowToken(), 0); 
	    }
	    
	   	activity.showMyBets();
	}
}
