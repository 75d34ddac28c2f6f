/*
 * Shows a match's details tab: competition, stadium, date, team names, a TV logo image and a
 * lineup list held in adapter. loadInfo sends two requests at once, ExtraInfoMatch for the details
 * and Lineup for the lineup, each given this fragment as receiver. The text fields and tvLogo
 * outlive the views: onCreateView copies them into new views, and onSaveInstanceState and onCreate
 * carry them through a saved state. The lineup rows and the loading flags are not saved.
 */
package com.galmebex.android.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;
import com.galmebex.android.adapters.LineupAdapter;
import com.galmebex.android.api.match.ExtraInfoMatch;
import com.galmebex.android.api.match.Lineup;

import es.jalremex.android.image.ImageLoader;

import java.net.MalformedURLException;
import java.net.URL;

public class MatchExtraInfoFragment extends GalmebexFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutResources.match_info, container, false);
		
		competitionView = (TextView) view.findViewById(ResourceIds.competition);
		competitionView.setText(competition);
		stadiumView = (TextView) view.findViewById(ResourceIds.stadium);
		stadiumView.setText(stadium);
		dateView = (TextView) view.findViewById(ResourceIds.date);
		dateView.setText(matchDate);
		homeView = (TextView) view.findViewById(ResourceIds.home);
		homeView.setText(homeTeam);
		awayView = (TextView) view.findViewById(ResourceIds.away);
		awayView.setText(awayTeam);
		imageView = (ImageView) view.findViewById(ResourceIds.tv);
		// loadTvLogo guards against a second request while one is pending.
		if (tvLogo != null)
			loadTvLogo();

		listView = (ListView) view.findViewById(ResourceIds.list);
		listView.setEmptyView(view.findViewById(ResourceIds.empty));
		listView.setAdapter(adapter);
		progressBar = (ProgressBar) view.findViewById(ResourceIds.progress);
		// Unlike the events tab, the progress bar comes back whenever a load runs, even when the
		// lineup list already has rows.
		if (loading) {
			progressBar.setVisibility(View.VISIBLE);
			listView.getEmptyView().setVisibility(View.GONE);
		}
		
		return view;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		// These keys must match the ones read back in onCreate. The TV logo is saved as its
		// address text, not as an image.
		outState.putCharSequence("competition", competition);
		outState.putCharSequence("stadium", stadium);
		outState.putCharSequence("date", matchDate);
		outState.putString("tvBitmapURLString", tvLogo);
		outState.putCharSequence("homeTeam", homeTeam);
		outState.putCharSequence("awayTeam", awayTeam);
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A tab rebuilt from saved state (after the process ended) gets back what onSaveInstanceState
		// stored.
		if (savedInstanceState != null) {
			competition = savedInstanceState.getCharSequence("competition");
			stadium = savedInstanceState.getCharSequence("stadium");
			matchDate = savedInstanceState.getCharSequence("date");
			tvLogo = savedInstanceState.getString("tvBitmapURLString");
			homeTeam = savedInstanceState.getCharSequence("homeTeam");
			awayTeam = savedInstanceState.getCharSequence("awayTeam");
		}
	}

	/**
	 * Returns true only when both requests were sent; returns false when a load is running,
	 * matchId is null, or the session has neither token nor siteId.
	 */
	public boolean loadInfo(String matchId, String homeTeam, String awayTeam) {
		boolean done = false;
		// The names are shown at once, also while an earlier load runs: the tab may have started
		// loading before the match's names arrived.
		this.homeTeam = homeTeam;
		if (homeView != null)
			homeView.setText(homeTeam);
		this.awayTeam = awayTeam;
		if (awayView != null)
			awayView.setText(awayTeam);
		if (!loading) {
			if (matchId != null) {
				UserSession session = UserSession.getInstance();
				String token = session.getToken();
				String siteId = session.getSiteId();
				if (token != null || siteId != null) {
					// One flag covers both requests and is raised before either is sent, so a call
					// made while they are pending sends neither again.
					loading = true;
					
					ExtraInfoMatch getMatch = new ExtraInfoMatch(new MatchExtraInfoCallback(this), token, siteId, matchId);
					getMatch.execute();
					
					if (progressBar != null)
						progressBar.setVisibility(View.VISIBLE);
					if (listView != null)
						listView.getEmptyView().setVisibility(View.GONE);
					
					Lineup getLineup = new Lineup(new MatchExtraInfoLoadListener(this), token, siteId, matchId);
					getLineup.execute();
					
					done = true;
				}
			}
		}
		return done;
	}

	public long getLastLoadTime() {
		return lastUpdated;
	}

	/**
	 * imageLoading blocks duplicate image requests. A malformed address resets it so a later call can
	 * retry. Returns true only when the request reached the image loader.
	 */
	final boolean loadTvLogo() {
		boolean done = false;
		if (!imageLoading) {
			if (tvLogo != null) {
				imageLoading = true;
				
				try {
					// An address with no scheme, such as a bare host name, fails here, so no image
					// request is made and done stays false.
					URL tvBitmapURL = new URL(tvLogo);					
					ImageLoader.getInstance().load(tvBitmapURL, true, new MatchExtraInfoImageListener(this));
					done = true;
				} catch (MalformedURLException e) {
					imageLoading = false;
				}
			}
		}
		return done;
	}
	
	TextView competitionView;
	TextView stadiumView;
	TextView dateView;
	private TextView homeView;
	private TextView awayView;
	ImageView imageView;
	ListView listView;
	ProgressBar progressBar;
	
	boolean loading = false;
	boolean imageLoading = false;
	/**
	 * Reported by getLastLoadTime. No method of this class writes it, so it stays 0 unless other
	 * code in the package sets it.
	 */
	long lastUpdated = 0L;
	
	CharSequence competition = null;
	CharSequence stadium = null;
	CharSequence matchDate = null;
	private CharSequence homeTeam = null;
	private CharSequence awayTeam = null;
	/**
	 * The TV logo address is kept as text so it can go into the state bundle. It becomes a URL
	 * only inside loadTvLogo.
	 */
	String tvLogo = null;
	
	LineupAdapter adapter = new LineupAdapter();
}
