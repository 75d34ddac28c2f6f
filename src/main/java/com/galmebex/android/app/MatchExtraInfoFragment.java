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

/**
 * Match info tab: text fields, a TV image and the lineup list, kept in fields so a recreated view
 * shows them again.
 */
public class MatchExtraInfoFragment extends GalmebexFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutResources.match_info, container, false);
		
		competitionView = (TextView) view.findViewById(ResourceIds.competition);
		competitionView.setText(competition);
		stadiumView = (TextView) view.findViewById(ResourceIds.stadium);
		stadiumView.setText(stadium);
		dateView = (TextView) view.findViewById(ResourceIds.date);
		dateView.setText(date);
		homeView = (TextView) view.findViewById(ResourceIds.home);
		homeView.setText(homeTeam);
		awayView = (TextView) view.findViewById(ResourceIds.away);
		awayView.setText(awayTeam);
		tvView = (ImageView) view.findViewById(ResourceIds.tv);
		// loadTvImage guards against a second request while one is pending.
		if (tvBitmapUrl != null)
			loadTvImage();

		eventsList = (ListView) view.findViewById(ResourceIds.list);
		eventsList.setEmptyView(view.findViewById(ResourceIds.empty));
		eventsList.setAdapter(adapter);
		progress = (ProgressBar) view.findViewById(ResourceIds.progress);
		// Unlike the events tab, the spinner shows whenever loading is set, whatever the adapter
		// holds.
		if (loading) {
			progress.setVisibility(View.VISIBLE);
			eventsList.getEmptyView().setVisibility(View.GONE);
		}
		
		return view;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		// Stores the texts as CharSequence and the TV image address as a plain string under these
		// keys.
		outState.putCharSequence("competition", competition);
		outState.putCharSequence("stadium", stadium);
		outState.putCharSequence("date", date);
		outState.putString("tvBitmapURLString", tvBitmapUrl);
		outState.putCharSequence("homeTeam", homeTeam);
		outState.putCharSequence("awayTeam", awayTeam);
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Starts two requests, match info and lineup, under the single loading flag. Team names are
	 * shown before either answers. Returns false on a running load, null matchId or no session
	 * value.
	 */
	public boolean loadInfo(String matchId, String homeTeam, String awayTeam) {
		boolean done = false;
		if (!loading) {
			if (matchId != null) {
				UserSession session = UserSession.getInstance();
				String userId = session.getToken();
				String sessionToken = session.getSiteId();
				if (userId != null || sessionToken != null) {
					loading = true;
							
					this.homeTeam = homeTeam;
					if (homeView != null)
						homeView.setText(homeTeam);
					this.awayTeam = awayTeam;
					if (awayView != null)
						awayView.setText(awayTeam);
					
					ExtraInfoMatch getMatch = new ExtraInfoMatch(new MatchExtraInfoCallback(this), userId, sessionToken, matchId);
					getMatch.execute();
					
					if (progress != null)
						progress.setVisibility(View.VISIBLE);
					if (eventsList != null)
						eventsList.getEmptyView().setVisibility(View.GONE);
					
					Lineup getLineup = new Lineup(new MatchExtraInfoLoadListener(this), userId, sessionToken, matchId);
					getLineup.execute();
					
					done = true;
				}
			}
		}
		return done;
	}

	public long getLastUpdatedTimeMillis() {
		return lastUpdatedTimeMillis;
	}

	/**
	 * tvLoading blocks duplicate image requests. A malformed address resets it so a later call can
	 * retry. Returns true only when the request reached the image loader.
	 */
	final boolean loadTvImage() {
		boolean done = false;
		if (!tvLoading) {
			if (tvBitmapUrl != null) {
				tvLoading = true;
				
				try {
					URL tvBitmapURL = new URL(tvBitmapUrl);					
					ImageLoader.getInstance().loadImage(tvBitmapURL, true, new MatchExtraInfoImageListener(this));
					done = true;
				} catch (MalformedURLException e) {
					tvLoading = false;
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
	ImageView tvView;
	ListView eventsList;
	ProgressBar progress;
	
	boolean loading = false;
	boolean tvLoading = false;
	long lastUpdatedTimeMillis = 0L;
	
	CharSequence competition = null;
	CharSequence stadium = null;
	CharSequence date = null;
	private CharSequence homeTeam = null;
	private CharSequence awayTeam = null;
	String tvBitmapUrl = null;
	
	LineupAdapter adapter = new LineupAdapter();
}
