/*
 * Shows the current poll either as a vote form or as results, each as a fragment replacing the
 * container. reset loads the poll from the server, and onAnswerSelected sends a vote. Across
 * recreation the poll is carried in static pending fields, written in onSaveInstanceState and read
 * back once in onCreate. onStart then either reloads the poll or redisplays it.
 */
package com.galmebex.android.app;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ProgressBar;

import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;
import com.galmebex.android.api.poll.CurrentPollRequest;
import com.galmebex.android.api.poll.VotePollRequest;

import java.util.ArrayList;

public class PollActivity extends GalmebexActivity implements PollAnswerListener {
	
	/**
	 * Static so they outlive the activity instance; they hold one saved poll and are cleared when
	 * read.
	 */
	private static String pendingPollId = null;
	private static String pendingQuestion = null;
	private static ArrayList<PollAnswer> pendingAnswers = null;
	private static int pendingTotalVotes = 0;
	private static boolean pendingShowResults = false;
	
	boolean loading = false;
	String pollId = null;
	String question = null;
	int totalVotes = 0;
	ArrayList<PollAnswer> answers = new ArrayList<PollAnswer>();
	
	boolean showingResults = false;
	
    ProgressBar progressBar;

    final void showForm() {
		PollFormFragment formFragment = new PollFormFragment();
		formFragment.setPoll(question, answers);
		FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(ResourceIds.container, formFragment, "form");
        // commitAllowingStateLoss lets these run after state has been saved, for example from a
        // request callback, without the commit throwing.
        transaction.commitAllowingStateLoss();
    }

    final void showResults() {
		PollResultsFragment resultsFragment = new PollResultsFragment();
		resultsFragment.setPoll(question, answers, totalVotes);
		FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(ResourceIds.container, resultsFragment, "results");
        transaction.commitAllowingStateLoss();
	}

	/**
	 * Ignored while finishing or while a vote is in progress. Without a token the login dialog
	 * opens, and after login onLoginResult reloads the poll. A missing poll id sends nothing.
	 */
	@Override
	public void onAnswerSelected(PollFormFragment formFragment, PollAnswer answer) {
		if (isFinishing()) return;
		if (isProgressShowing()) return;
		if (answer != null) {
    		// Check if user is logged in
   			String token = getSession().getToken();
    		if (token == null) {
    			showLoginDialog();
    		}else {
    			if (pollId != null) {
    				showProgress(null);
    				String answerId = answer.getAnswerId();
	    			PollVoteCallback callback = new PollVoteCallback(this);
				    VotePollRequest service = new VotePollRequest(callback, token, pollId, answerId);
				    service.execute();
    			}
    		}
	        
		}
	}

	@Override
	protected void onLoginResult(boolean success) {
        super.onLoginResult(success);
        reset();
	}

	/**
	 * Does nothing while a load is running; with neither a token nor a site id the activity
	 * finishes.
	 */
	public void reset() {
		if (!loading && !isFinishing()) {
	   		UserSession session = getSession();
	   		String token = session.getToken();
	   		String siteId = session.getSiteId();
	   		if ((token != null) || (siteId != null)) {
	   			loading = true;
    			progressBar.setVisibility(View.VISIBLE);
    	        PollLoadCallback callback = new PollLoadCallback(this);
			    CurrentPollRequest service = new CurrentPollRequest(callback, token, siteId);
			    service.execute();
	   		}else {
	   			finish();
	   		}
		}
	}

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(LayoutResources.poll);
        progressBar = (ProgressBar)findViewById(ResourceIds.progress);
        
        // Restores only when there is a saved bundle; a fresh start keeps the empty defaults and
        // onStart loads the poll. Each static is cleared after reading, and a null saved answer
        // list keeps the empty one.
        if (state != null) {
        	pollId = pendingPollId;
        	pendingPollId = null;
        	question = pendingQuestion;
        	pendingQuestion = null;
        	if (pendingAnswers != null)
        		answers = pendingAnswers;
        	pendingAnswers = null;
        	totalVotes = pendingTotalVotes;
        	pendingTotalVotes = 0;
        	showingResults = pendingShowResults;
        	pendingShowResults = false;
        }
        setupAdBanner();
        setupSlidingMenu();
	}

	@Override
	protected void onSaveInstanceState(Bundle state) {
		super.onSaveInstanceState(state);
		pendingPollId = pollId;
		pendingQuestion = question;
		pendingAnswers = answers;
		pendingTotalVotes = totalVotes;
		pendingShowResults = showingResults;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Reloads when the id, question or answers are missing; otherwise redisplays the form or
		// the results, as chosen before recreation.
		if ((pollId == null) || (question == null) || (answers.size() == 0)) {
			reset();
		}else {
	        if (!showingResults)
	        	showForm();
	        else
	        	showResults();
		}
		trackScreen();
	}
}
