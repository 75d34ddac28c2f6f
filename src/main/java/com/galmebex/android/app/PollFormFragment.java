/*
 * Renders a poll question with one radio button per answer and reports the chosen answer to the
 * host, which must implement PollAnswerListener. The question and answers can be set before or
 * after the view exists. setPoll re-renders when the views are there, and onCreateView renders
 * whatever was set earlier.
 */
package com.galmebex.android.app;

import android.app.Activity;
import android.graphics.LightingColorFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;

import java.util.ArrayList;
import java.util.Iterator;

public class PollFormFragment extends GalmebexFragment {
	
	private ArrayList<PollAnswer> answers = new ArrayList<PollAnswer>();
	private TextView questionView;
	private RadioGroup answersGroup;
	private String question;
	private PollAnswerListener voteListener = null;

	/**
	 * Does nothing before onCreateView or while detached, and rebuilds all buttons on each call.
	 */
	private void renderAnswers() {
		if (answersGroup != null) {
			FragmentActivity activity = getActivity();
			if (activity != null) {
				answersGroup.removeAllViews();
				RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.FILL_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
				int i = 0;
				Iterator<PollAnswer> it = answers.iterator();
			    while (it.hasNext()) {
			    	PollAnswer answer = it.next();
					RadioButton radio = new RadioButton(activity);
					// Radio ids are the answer indices 0..n-1, which submitVote uses to look the
					// answer back up.
					radio.setId(i++);
					radio.setText(answer.getText());
			    	answersGroup.addView(radio, params);
			    }
			}
		}
	}

	/**
	 * getCheckedRadioButtonId gives -1 when nothing is picked, so no vote is sent; ids at or past
	 * the list size are also ignored.
	 */
	public void submitVote() {
		if (answersGroup != null) {
			int position = answersGroup.getCheckedRadioButtonId();
			if (position != -1) {
				if (position < answers.size()) {
					PollAnswer answer = answers.get(position);
					if (voteListener != null)
						voteListener.onAnswerSelected(this, answer);
				}
			}
		}
	}

	/**
	 * A non-null list replaces the current answers and is shown at once if the view exists.
	 */
	public void setPoll(String question, ArrayList<PollAnswer> answers) {
		this.question = question;
		if (answers == null)
			answers = new ArrayList<PollAnswer>();
		else {
			this.answers = answers;
			if (questionView != null)
				questionView.setText(question);
			renderAnswers();
		}
	}

	@Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
        	voteListener = (PollAnswerListener)activity;
        }catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement PollAnswerListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	View v = inflater.inflate(LayoutResources.poll_form, null, false);
    	
    	questionView = (TextView)v.findViewById(ResourceIds.question);
        questionView.setText(question);
    	answersGroup = (RadioGroup)v.findViewById(ResourceIds.answers);
    	renderAnswers();

    	Button vote = (Button)v.findViewById(ResourceIds.vote);
    	// Tints the vote button background by multiplying its colours with the session's header
    	// colour.
    	vote.getBackground().setColorFilter(new LightingColorFilter(UserSession.getInstance().getHeadersColor().intValue(), 1));
 	   	vote.setOnClickListener(new PollFormSubmitClickListener(this));
        return v;
    }
}
