/*
 * Fills the match screen from a match-bet reply. It hides the keyboard, then, on a 200 status,
 * hides the progress bar, shows the match info, stores the bet id, sets the date and team names
 * and starts loading both shields. If a bet already exists, it fills the score fields and relabels
 * the send button. A null reply, a non-200 status or a bet that fails to parse shows the
 * activity's load error.
 */
package com.galmebex.android.app;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galmebex.android.ResourceIds;
import com.galmebex.android.AppStrings;
import com.galmebex.android.api.ApiTask;
import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.model.MatchBet;

import es.jalremex.android.image.ImageLoader;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

import org.apache.http.HttpStatus;
import org.json.JSONObject;

class MatchDetailsCallback implements ApiCallback {

	final PorrielaActivity activity;
	
	MatchDetailsCallback(PorrielaActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onApiResult(ApiTask task, JSONObject response) {
		if (activity.isFinishing()) return;
		
		// The keyboard is hidden before the reply is checked, using the home score field's window
		// token, so it closes on errors too; without that field it stays open.
		EditText editTextHome = (EditText) activity.findViewById(ResourceIds.editTextHome);
		if (editTextHome != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(editTextHome.getWindowToken(), 0);
		}
		
		// A null reply and a non-200 status both go to the load error while the progress bar is
		// still shown.
		if (response == null) {
			activity.showLoadError();
		} else if (ApiResults.getStatusCode(response) != HttpStatus.SC_OK) {
			activity.showLoadError();
		} else {
			// hide progress bar
			ProgressBar progressBar = (ProgressBar) 
					activity.findViewById(ResourceIds.progressBar);
			progressBar.setVisibility(View.GONE);

			// show match info
			activity.showMatchInfo();
			
			// Parsing comes after showMatchInfo, so a bet that fails to parse reports the load
			// error with the progress bar already hidden.
			MatchBet matchBet = ApiResults.parseMatchBet(activity, response);
			if (matchBet == null) {
				activity.showLoadError();
			} else {
				// store bet id
				activity.betId = matchBet.id;
				
				// fill data
				TextView tv = null;
				tv = (TextView) activity.findViewById(ResourceIds.textViewDate);
				if (tv != null) tv.setText(matchBet.matchDate);
				tv = (TextView) activity.findViewById(ResourceIds.textViewTeamHome);
				if (tv != null) tv.setText(matchBet.teamNameHome);
				tv = (TextView) activity.findViewById(ResourceIds.textViewTeamAway);
				if (tv != null) tv.setText(matchBet.teamNameAway);
				
				URL shieldHomeUrl = null;
				try {
					// A malformed shield URL skips only that image; the other shield and the bet
					// fields are still filled.
					shieldHomeUrl = new URL(matchBet.shieldHome);
					ImageLoader.getInstance().load(shieldHomeUrl, true, 
							new HomeImageCallback(activity));
				} catch (MalformedURLException mue) {
				}
				
				URL shieldAwayUrl = null;
				try {
					shieldAwayUrl = new URL(matchBet.shieldAway);
					ImageLoader.getInstance().load(shieldAwayUrl, true,
							new PorrielaAwayImageCallback(activity));
				} catch (MalformedURLException mue) {
				}	
				
				// A bet counts as existing only when the result is present and its resultStatus is
				// true; the score fields then get the stored values, and the button shows the edit
				// text upper-cased in the default locale.
				if ((matchBet.result != null) && (matchBet.result.resultStatus)) {
					// fill result
					EditText et = null;
					et = (EditText) activity.findViewById(ResourceIds.editTextHome);
					if (et != null) et.setText(matchBet.result.resultData.myBetHome);
					et = (EditText) activity.findViewById(ResourceIds.editTextAway);
					if (et != null) et.setText(matchBet.result.resultData.myBetAway);
					
					// change button text to "Edit bet"
					Button btn = (Button) activity.findViewById(ResourceIds.buttonSendBet);
					btn.setText(activity.getString(AppStrings.edit_bet).toUpperCase(
							Locale.getDefault()));
				}
			}
		}
	}
}
