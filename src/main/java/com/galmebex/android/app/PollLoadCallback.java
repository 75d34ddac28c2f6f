/*
 * Reads a poll from the API reply into PollActivity, then shows either the answer form or the
 * results. A missing data object closes the activity. A missing poll id, question or options list
 * shows a no-poll toast and also closes it. Each valid option becomes a PollAnswer, replacing any
 * earlier answers.
 */
package com.galmebex.android.app;

import android.view.View;
import android.widget.Toast;

import com.galmebex.android.AppStrings;
import com.galmebex.android.api.ApiTask;
import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;

import org.json.JSONArray;
import org.json.JSONObject;

class PollLoadCallback implements ApiCallback {
	
	final PollActivity activity;
	
	PollLoadCallback(PollActivity anActivity) {
		activity = anActivity;
	}
	
	@Override
	public void onApiResult(ApiTask task, JSONObject result) {
		
		if (activity.isFinishing()) {
			
		} else {
			
			activity.progressBar.setVisibility(View.GONE);
			activity.loading = false;
			
			JSONObject data = ApiResults.getData(activity, result);
			if (data == null) {
				
				activity.finish();
			} else {
				
				activity.pollId = data.optString("poll_id");
			    // optString turns a JSON null into the text "null", so that text is mapped back to
			    // null for the check below.
			    if (activity.pollId.equals("null")) activity.pollId = null;
			    activity.question = data.optString("question");
			    if (activity.question.equals("null")) activity.question = null;
			    
			    JSONArray options = data.optJSONArray("options");
			    if (activity.pollId == null || activity.question == null || options == null) {
			    	
			    	// No poll :(
			    	
			    	Toast.makeText(activity, AppStrings.no_poll, Toast.LENGTH_LONG).show();
			    	activity.finish();
			    } else {
			    	
			    	// Cleared so a repeated load does not duplicate the answers.
			    	activity.answers.clear();
			    	
			    	int numOptions = options.length();
			    	for (int i=0; i<numOptions; i++) {
			    	  	
			    		JSONObject option = options.optJSONObject(i);
			    		if (option != null) {
			    			
				    	  	String answerId = option.optString("answer_id");
				    	  	// An option whose answer_id or answer is JSON null is skipped. A
				    	  	// missing key gives an empty string and the option is kept.
				    	  	if (!answerId.equals("null")) {
				    	  		
				    	  		String answer = option.optString("answer");
				    	  		if (!answer.equals("null")) {
				    	  			
				    	  			int votes = option.optInt("num_votes");
				    	  			// A negative count is raised to 0; for example, -3 becomes 0.
				    	  			if (votes < 0) votes = 0;
				    	  			PollAnswer pollAnswer = new PollAnswer(answerId, answer, votes);
				    	  			
				    	  			activity.answers.add(pollAnswer);
				    	  		}
				    	  	}
			    		}
			    	}
			    	
			    	// totalVotes takes the poll's num_votes total, and the vote callback adds one
			    	// to it.
			    	activity.totalVotes = data.optInt("num_votes");
			    	// already_voted picks the view: true goes straight to results, while false or
			    	// missing shows the form.
			    	activity.showingResults = data.optBoolean("already_voted");
			    	
			    	// Si no se ha votado a un poll, debemos preguntar
				    
			    	if (!activity.showingResults) {
			    		activity.showForm();
			    	} else {
			    		activity.showResults();
			    	}
			    }
			}
		}
	}
}
