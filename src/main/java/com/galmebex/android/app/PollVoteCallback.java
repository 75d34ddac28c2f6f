/*
 * On a successful vote reply, switches the poll to results, adds one to the total and to the
 * chosen answer, then redraws. Any other status shows its message in a toast. Progress is hidden
 * in both cases.
 */
package com.galmebex.android.app;

import android.widget.Toast;

import com.galmebex.android.api.ApiTask;
import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiResults;
import com.galmebex.android.api.poll.VotePollRequest;

import org.apache.http.HttpStatus;
import org.json.JSONObject;

class PollVoteCallback implements ApiCallback {
	
	final PollActivity activity;
	
	PollVoteCallback(PollActivity anActivity) {
		activity = anActivity;
	}
	
	@Override
	public void onApiResult(ApiTask task, JSONObject result) {
		
		if (activity.isFinishing()) {
			
		} else {

			activity.hideProgress();
			
			int code = ApiResults.getStatusCode(result);
			if (code == HttpStatus.SC_OK) {
				
				// Todo va bien! :)
				activity.showingResults = true;
				activity.totalVotes += 1;
								
				String answerId = ((VotePollRequest)task).getAnswerId();
				
				// Matches on the answer id sent in the request, and only the first match is
				// counted; for example, 4 votes become 5.
				for (PollAnswer answer : activity.answers) {
					
					if (answerId.equals(answer.getAnswerId())) {
						
						answer.setVotes(answer.getVotes()+1);
						break;
					}
				}
				
				activity.showResults();
			} else {
				
				Toast.makeText(activity, ApiResults.getStatusMessage(activity,code), Toast.LENGTH_LONG).show();
			}
		}
	}
}
