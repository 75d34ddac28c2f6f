/*
 * Shows a match's scoreboard: home name, score, away name and a logo for each team, loaded through
 * ImageLoader with HomeShieldCallback or AwayShieldCallback as receiver. Each setter stores its
 * value in a field and writes it to the view only when that view exists. onCreateView then applies
 * the stored values, so a board set before its view is built, or rebuilt later, shows the latest
 * data and asks for the logos again.
 */
package com.galmebex.android.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;

import es.jalremex.android.image.ImageLoader;

import java.net.URL;

public class MatchBoardFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutResources.match_board, null, false);
		
		homeView = (TextView) view.findViewById(ResourceIds.home);
		homeView.setText(homeName);
		resultView = (TextView) view.findViewById(ResourceIds.result);
		resultView.setText(result);
		awayView = (TextView) view.findViewById(ResourceIds.away);
		awayView.setText(awayName);
		
		if (homeLogoUrl != null)
			ImageLoader.getInstance().load(homeLogoUrl, true, new HomeShieldCallback(this));
		if (awayLogoUrl != null)
			ImageLoader.getInstance().load(awayLogoUrl, true, new AwayShieldCallback(this));
			
		return view;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	     DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
	     // Converts 32 density-independent pixels to physical pixels, truncated: at density 1.5
	     // this is 48, at 2.0 it is 64.
	     logoSize = (int) (32 * metrics.density);
	}

	public void setHomeTeam(String value) {
		homeName = value;
		if (homeView != null)
			homeView.setText(value);
	}
	
	public void setAwayTeam(String value) {
		awayName = value;
		if (awayView != null)
			awayView.setText(value);
	}

	/**
	 * A null URL clears the logo only when one was set, removing the compound drawables from the
	 * home name. A URL equal to the stored one is ignored, so repeating the same logo starts no
	 * second load.
	 */
	public void setHomeShield(URL url) {
		if (url == null) {
			if (homeLogoUrl != null) {
				homeLogoUrl = null;
				if (homeView != null)
					homeView.setCompoundDrawables(null, null, null, null);
			}
		} else if (!url.equals(homeLogoUrl)) {
			homeLogoUrl = url;
			ImageLoader.getInstance().load(url, true, new HomeShieldCallback(this));			
		}
	}
	
	/**
	 * Same rules as setHomeShield, applied to the away name and logo.
	 */
	public void setAwayShield(URL url) {
		if (url == null) {
			if (awayLogoUrl != null) {
				awayLogoUrl = null;
				if (awayView != null)
					awayView.setCompoundDrawables(null, null, null, null);
			}
		} else if (!url.equals(awayLogoUrl)) {
			awayLogoUrl = url;
			ImageLoader.getInstance().load(url, true, new AwayShieldCallback(this));			
		}
	}
		
	public void setScore(String value) {
		result = value;
		if (resultView != null) {
			resultView.setText(value);
		}
	}
	
	TextView homeView;
	private TextView resultView;
	TextView awayView;
	
	private String homeName = null;
	private String result = null;
	private String awayName = null;
	
	private URL homeLogoUrl = null;
	private URL awayLogoUrl = null;
	
	int logoSize;
}
