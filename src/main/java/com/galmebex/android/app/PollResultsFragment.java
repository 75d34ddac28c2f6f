/*
 * Shows a poll's question, total vote count and one row per answer, each with a percentage label
 * and an animated, tinted progress bar. setPoll stores the data and writes it into the views if
 * they already exist. onCreateView applies whatever was stored before it ran, so either call order
 * ends with the same screen. Each populateAnswers run clears the answer container and rebuilds
 * every row, so repeated calls do not stack rows. The bar colour is the session's header colour,
 * or a dim gray resource when that is null.
 */
package com.galmebex.android.app;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;
import com.galmebex.android.StringResources;

import java.util.ArrayList;

public class PollResultsFragment extends GalmebexFragment {
	
	private TextView questionView;
	private TextView votesView;
	private String question;
	private ArrayList<PollAnswer> answers = new ArrayList<PollAnswer>();	
	/**
	 * Kept at 0 or above because setPoll clamps negatives; a value of 0 makes every answer read
	 * 0.0%.
	 */
	int totalVotes = 0;
	/**
	 * Null until onCreateView runs, and populateAnswers does nothing while it is null.
	 */
	private LinearLayout answersLayout;
	
	
	/**
	 * Makes a new three-layer drawable for each bar, since a ClipDrawable's level belongs to its
	 * own instance. Stroke and corner sizes scale with screen density: density 2.0 gives an 8 px
	 * stroke and 6 px corners.
	 */
	private static LayerDrawable createProgressDrawable(Context context, int color) {
		final float density = context.getResources().getDisplayMetrics().density;
		int thickness = (int)(4 * density);
		final float roundness = density * 3;

		// Background
		final GradientDrawable background = new GradientDrawable();
		background.setShape(GradientDrawable.RECTANGLE);
		background.setCornerRadius(roundness);
		background.setStroke(thickness, 0xffbfbfbf);
		background.setColor(0xffd8d8d8);

		// Fill
		final GradientDrawable fill = new GradientDrawable();
		fill.setShape(GradientDrawable.RECTANGLE);
		fill.setCornerRadius(roundness);
		fill.setStroke(thickness, 0xffbfbfbf);
		fill.setColor(color);

		// Clips from the left edge horizontally, so only the share set by the drawable's level
		// shows; this is how the bar fills.
		final ClipDrawable progress = new ClipDrawable(fill, Gravity.LEFT,
				ClipDrawable.HORIZONTAL);
		
		// SecondaryFill
		final GradientDrawable secondaryFill = new GradientDrawable();
		secondaryFill.setShape(GradientDrawable.RECTANGLE);
		secondaryFill.setCornerRadius(roundness);
		secondaryFill.setStroke(thickness, 0xffbfbfbf);
		secondaryFill.setColor(color);

		final ClipDrawable secondaryProgress = new ClipDrawable(secondaryFill, Gravity.LEFT,
				ClipDrawable.HORIZONTAL);

		// Draw progress background first
		Drawable[] progressDrawables = new Drawable[3];
		progressDrawables[0] = background;
		// Then current progress
		progressDrawables[2] = progress;
		// Then secondary progress
		progressDrawables[1] = secondaryProgress;

		final LayerDrawable mProgressDrawable  = new LayerDrawable(progressDrawables);
		// ProgressBar finds its layers by these platform ids, so each id must match its slot or
		// the fill would not be clipped.
		mProgressDrawable.setId(0, android.R.id.background);
		mProgressDrawable.setId(1, android.R.id.secondaryProgress);
		mProgressDrawable.setId(2, android.R.id.progress);

		return mProgressDrawable;
	}
	
	private void populateAnswers() {
		if (this.answersLayout != null) {
			Context activity = this.getActivity();
			if (activity != null) {
				Integer headersColor = UserSession.getInstance().getHeadersColor();
				int color = (headersColor != null) ? headersColor.intValue() : activity.getResources().getColor(UserSession.dimGrayColor);
				// Removes old rows so a second setPoll replaces the rows instead of appending to
				// them.
				this.answersLayout.removeAllViews();
				LayoutInflater inflater = LayoutInflater.from(activity);
				for (PollAnswer answer : this.answers) {
					View v = inflater.inflate(LayoutResources.poll_results_answer, null);
					float percent = 0;
					// Guards against dividing by zero; with no votes every row shows 0.0%.
					if (this.totalVotes > 0) {
						// Example: 2 of 3 votes gives 66.66…, shown as 66.7%, while the bar target
						// truncates to 66. A count above the total, such as 12 of 10, gives 120
						// and is capped at 100.
						percent = ((float)(answer.getVotes()) / this.totalVotes) * 100;
						if (percent > 100) {
							percent = 100;
						}
					}
					((TextView)v.findViewById(ResourceIds.answer)).setText(answer.getText());
					((TextView)v.findViewById(ResourceIds.percent)).setText(String.format("%.1f%%",percent));
					ProgressBar bar = (ProgressBar)v.findViewById(ResourceIds.bar);
					bar.setProgressDrawable(PollResultsFragment.createProgressDrawable(activity, color));
					// Sets the starting value before the animation toward the computed percent
					// begins.
					bar.setProgress(20);
					ProgressBarAnimation anim = new ProgressBarAnimation(bar, (int)percent);
					anim.setDuration(2000);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					// Adds the row to the layout before the animation starts on its bar.
					this.answersLayout.addView(v, params);
					bar.startAnimation(anim);
				}
			}
		}
	}
	
	/**
	 * Views that are still null are skipped here, and onCreateView later copies question and
	 * totalVotes from the fields. A negative total is stored as 0.
	 */
	public void setPoll(String question, ArrayList<PollAnswer> answers, int totalVotes) {
		this.question = question;
		if (answers == null) {
			answers = new ArrayList<PollAnswer>();
		}
		else {
			this.answers = answers;	
	    	if (this.questionView != null) {
	    		this.questionView.setText(question);
	    	}
	    	if (totalVotes < 0) {
	    		totalVotes = 0;
	    	}
	    	this.totalVotes = totalVotes;
	    	Context activity = this.getActivity();
	    	if (this.votesView != null && activity != null) {
	    		// The plural form is chosen by totalVotes, which is also the number formatted into
	    		// the text.
	    		this.votesView.setText(activity.getResources().getQuantityString(StringResources.int_votes, totalVotes, totalVotes));
	    	}
	    	this.populateAnswers();
		}
	}
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);    
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent, so layout params on the XML root are not applied.
        View v = inflater.inflate(LayoutResources.poll_results, null, false);
        this.questionView = (TextView)v.findViewById(ResourceIds.question);
        this.questionView.setText(this.question);
        this.answersLayout = (LinearLayout)v.findViewById(ResourceIds.answers);
        this.votesView = (TextView)v.findViewById(ResourceIds.votes);
        this.votesView.setText(this.getActivity().getResources().getQuantityString(StringResources.int_votes, this.totalVotes,this.totalVotes));
        this.populateAnswers();
        return v;
    }    
}
