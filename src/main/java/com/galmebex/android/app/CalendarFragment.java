/*
 * Shows matches one match day at a time, with previous and next buttons. loadMatches starts a
 * Calendar request whose result goes to a CalendarResponseHandler holding this fragment.
 * selectMatchDay clamps the index, updates the button icons, the adapter and the title, and stores
 * selectedIndex. selectCurrentMatchDay picks the day flagged as current. View references stay null
 * until onCreateView runs, so every UI update checks them first, and dayTitle and loading are
 * reapplied when the view is recreated.
 */
package com.galmebex.android.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galmebex.android.AppStrings;
import com.galmebex.android.DrawableIds;
import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;
import com.galmebex.android.api.match.Calendar;
import com.galmebex.android.adapters.MatchesDayAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

public class CalendarFragment extends GalmebexFragment {

	MatchesDayAdapter matchDayAdapter;
	ListView listView;
	ProgressBar progressBar;
	/**
	 * True from the start of loadMatches, which blocks a second request; onCreateView reads it to
	 * restore the spinner.
	 */
	boolean loading = false;
	/**
	 * Array of match-day objects, read for match_day_current, match_day_value and matches.
	 */
	JSONArray matchDays = null;
	int selectedIndex = 0;
	/**
	 * Kept in a field so a recreated view can show the last title.
	 */
	private String dayTitle;
	private ImageButton nextButton, previousButton;
	private TextView dayText;
	
	public void selectCurrentMatchDay() {
		if (matchDays!=null) {
			int count = matchDays.length();
			
			int i;
			// Stops at the first day flagged current. For example, flags false, true, true give i
			// = 1.
			for (i=0;i<count;i++) {
				JSONObject matchDay = matchDays.optJSONObject(i);
				
				if (matchDay!=null) {
					if (matchDay.optBoolean("match_day_current", false)) {
						break;
					}
				}
			}
			
			// Fall back to the first match day when none is marked as current
			if (i>=count)
				i = 0;
			
			selectMatchDay(i);
		}
	}
	
	/**
	 * Does nothing while matchDays is null or empty. Out-of-range indexes are clamped: with 5
	 * days, -2 becomes 0 and the previous icon is blanked, while 7 becomes 4 and the next icon is
	 * blanked. With a single day, both icons are blanked.
	 */
	public void selectMatchDay(int index) {
		int matchDayCount = 0;
		if (matchDays!=null) {
			matchDayCount = matchDays.length();
			
			if (matchDayCount==0)
				return;
		}
		else
			return;

		if (index>0) {
			if (previousButton!=null)
				previousButton.setImageResource(DrawableIds.ic_content_prev);
		}
		else {
			if (previousButton!=null)
				previousButton.setImageResource(DrawableIds.ic_content_none);
			index = 0;
		}
		
		if (index>=matchDayCount)
			index = matchDayCount - 1;
		if (index==matchDayCount-1) {
			if (nextButton!=null)
				nextButton.setImageResource(DrawableIds.ic_content_none);
		}
		else {
			if (nextButton!=null)
				nextButton.setImageResource(DrawableIds.ic_content_next);
		}
		
		// Update list
		JSONObject matchDay = matchDays.optJSONObject(index);
		// If the entry is not a JSON object, the button icons have already changed, but the list,
		// title and selectedIndex keep their old values.
		if (matchDay!=null) {
			String matchDayNumber = matchDay.optString("match_day_value");
			// org.json's optString turns a JSON null into the text "null", so that text is
			// replaced with an empty day number.
			if (matchDayNumber.equals("null"))
				matchDayNumber = "";
			matchDayAdapter.setData(matchDay.optJSONArray("matches"));
			
			Context context = this.getActivity();
			if (context!=null)
				dayTitle = String.format(context.getString(AppStrings.match_day), matchDayNumber);
			else
				dayTitle = null;
			
			if (dayText!=null)
				dayText.setText(dayTitle);
			
			selectedIndex = index;
		}
	}
	
	public boolean loadMatches(String siteId, String token) {
		boolean started = false;
		
		if (!loading) {
			// Needs at least one of siteId or token. The method returns false when a load is
			// already running or both are null.
			if (siteId!=null||token!=null) {
				started = true;
				
				loading = true;
				if (progressBar!=null)
					progressBar.setVisibility(View.VISIBLE);
				if (listView!=null)
					listView.getEmptyView().setVisibility(View.GONE);
				
				Calendar matchesLoader = new Calendar(new CalendarResponseHandler(this), siteId, token);
				matchesLoader.execute();
			}
		}
		
		return started;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The adapter is created here rather than in onCreateView, so its data survives view
		// recreation.
		matchDayAdapter = new MatchesDayAdapter(false, null);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(LayoutResources.calendar, container, false);
		dayText = (TextView)v.findViewById(ResourceIds.day);
		dayText.setText(dayTitle);
		listView = (ListView)v.findViewById(ResourceIds.list);
		listView.setEmptyView(v.findViewById(ResourceIds.empty));
		listView.setAdapter(matchDayAdapter);
		// The adapter also receives scroll events for the list.
		listView.setOnScrollListener(matchDayAdapter);
		progressBar = (ProgressBar)v.findViewById(ResourceIds.progress);
		
		previousButton = (ImageButton)v.findViewById(ResourceIds.previous);
		previousButton.setOnClickListener(new CalendarNavClickListener(this, false));
		nextButton = (ImageButton)v.findViewById(ResourceIds.next);
		nextButton.setOnClickListener(new CalendarNavClickListener(this, true));
		
		// Reapplies a load still in progress to the freshly inflated view.
		if (loading) {
			progressBar.setVisibility(View.VISIBLE);
			listView.getEmptyView().setVisibility(View.GONE);
		}
		
		return v;
	}
}
