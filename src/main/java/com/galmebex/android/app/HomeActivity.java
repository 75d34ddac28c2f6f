package com.galmebex.android.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galmebex.android.AppStrings;
import com.galmebex.android.IntegerResources;
import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;
import com.galmebex.android.api.match.DataMatch;
import com.galmebex.android.api.match.ResultsMatches;
import com.galmebex.android.api.match.StatusMatch;
import com.galmebex.android.api.news.NewsList;
import com.galmebex.android.model.Match;
import com.galmebex.android.model.News;

import com.smartadserver.android.library.ui.SASInterstitialView;

import es.jalremex.android.image.ImageLoader;

import org.json.JSONObject;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 * The launcher: two match boards, the top news and the fans' shouts, with the side menu.
 */
public class HomeActivity extends GalmebexActivity implements TextLoadListener {

	static TextLoader shoutManager = new TextLoader();

	String logTag = "HomeActivity";
	View progressBar;
	Match firstMatch = null;
	Match secondMatch = null;
	boolean matchesSwapped = false;
	int loadedCount = 0;
	ArrayList<News> newsItems = new ArrayList<News>();
	NewsAdapter newsAdapter;
	Dialog shoutDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutResources.home_sectioned);
		setupAdBanner();
		setupSlidingMenu();
		progressBar = findViewById(ResourceIds.progressBar);
		newsAdapter = new NewsAdapter(this, this, newsItems);
		((ListView) findViewById(ResourceIds.listViewNews)).setAdapter(newsAdapter);
		((ListView) findViewById(ResourceIds.listViewNews)).setOnItemClickListener(new HomeNewsClickListener(this));
		if (savedInstanceState == null)
			getSupportFragmentManager().beginTransaction()
					.add(ResourceIds.photosFragment, latestMedia(MultimediaType.PHOTOS))
					.add(ResourceIds.videosFragment, latestMedia(MultimediaType.VIDEOS)).commit();
		findViewById(ResourceIds.insertShout).setOnClickListener(new HomeButtonClickListener(this));
		findViewById(ResourceIds.footer_shouts).setOnClickListener(new ShoutsMapClickListener(this));
		shoutManager.setListener(this);
		new HomeRefreshHandler(this);

		String token = session.getToken();
		String siteId = session.getSiteId();
		new com.galmebex.android.api.match.Match(new MatchBoardOneResponseHandler(this), token, siteId).execute();
		new NewsList(new NewsLoadResponseHandler(this), token, siteId, 1).execute();
		if (getResources().getInteger(IntegerResources.config_use_interstitial_adgage) == 1)
			new SASInterstitialView(this).loadAd(getResources().getInteger(IntegerResources.config_ad_id_adgage_site_id),
					getString(AppStrings.config_ad_id_adgage_page_id),
					getResources().getInteger(IntegerResources.config_ad_id_adgage_format_id), true, "",
					new InterstitialAdListener(this));
		GcmManager gcm = new GcmManager(this);
		gcm.checkPlayServicesAndRegister();
		// Opening the app (also from a goal notification) clears the goal notifications.
		gcm.clearNotifications();
	}

	/**
	 * A section of the latest photos or videos: a grid of at most six, which open in the detail.
	 */
	private static MultimediaAlbumFragment latestMedia(MultimediaType type) {
		MultimediaAlbumFragment fragment = new MultimediaAlbumFragment();
		Bundle settings = new Bundle();
		settings.putInt("maxItems", 6);
		settings.putSerializable("mediaType", type);
		fragment.setArguments(settings);
		return fragment;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The section grids sit in the page's scroll view, so they show all their rows.
		((ExpandableHeightGridView) findViewById(ResourceIds.photosFragment).findViewById(ResourceIds.grid)).setExpanded(true);
		((ExpandableHeightGridView) findViewById(ResourceIds.videosFragment).findViewById(ResourceIds.grid)).setExpanded(true);
	}

	@Override
	public void onTextLoaded(TextLoader loader, CharSequence text) {
		((TextView) findViewById(ResourceIds.shouts)).setText(text);
	}

	void loadSecondMatch() {
		new ResultsMatches(new MatchBoardTwoResponseHandler(this), session.getToken(), session.getSiteId()).execute();
	}

	void loadFirstMatchEvents() {
		new StatusMatch(new HomeDataCallback(this, firstMatch, ResourceIds.match_board_status_1),
				session.getToken(), session.getSiteId(), firstMatch.id).execute();
	}

	void loadFirstMatchLineup() {
		new DataMatch(new TeamBoardResponseHandler(this, firstMatch, ResourceIds.match_board_status_1),
				session.getToken(), session.getSiteId(), firstMatch.id).execute();
	}

	void loadSecondMatchEvents() {
		new StatusMatch(new HomeDataCallback(this, secondMatch, ResourceIds.match_board_status_2),
				session.getToken(), session.getSiteId(), secondMatch.id).execute();
	}

	void loadSecondMatchLineup() {
		new DataMatch(new TeamBoardResponseHandler(this, secondMatch, ResourceIds.match_board_status_2),
				session.getToken(), session.getSiteId(), secondMatch.id).execute();
	}

	void enableFirstMatchButton() {
		enableBoardButtons(ResourceIds.match_board_status_1, new MatchButtonOneClickListener(this));
	}

	void enableSecondMatchButton() {
		enableBoardButtons(ResourceIds.match_board_status_2, new MatchButtonTwoClickListener(this));
	}

	private void enableBoardButtons(int boardId, View.OnClickListener matchListener) {
		View board = findViewById(boardId);
		board.findViewById(ResourceIds.buttonMatch).setOnClickListener(matchListener);
		board.findViewById(ResourceIds.buttonBet).setOnClickListener(new BetButtonClickListener(this));
	}

	/**
	 * Ends the page's loading once a section has finished.
	 */
	void hideLoadingIfDone() {
		if (loadedCount > 0)
			findViewById(ResourceIds.progressBar1).setVisibility(View.GONE);
	}

	/**
	 * Draws a match on the board viewId, or on the other board once matchesSwapped is set: teams,
	 * shields, result, status and competition; no match hides the board.
	 */
	static void showMatch(HomeActivity activity, Match match, int viewId) {
		if (activity.matchesSwapped) viewId = viewId == ResourceIds.match_board_status_1 ? ResourceIds.match_board_status_2 : ResourceIds.match_board_status_1;
		FrameLayout board = (FrameLayout) activity.findViewById(viewId);
		if (match == null) {
			board.setVisibility(View.GONE);
			return;
		}
		board.setVisibility(View.VISIBLE);
		((TextView) board.findViewById(ResourceIds.textViewTeamHome)).setText(match.teamHome);
		((TextView) board.findViewById(ResourceIds.textViewTeamAway)).setText(match.teamAway);
		((TextView) board.findViewById(ResourceIds.textViewMatchResult)).setText(match.resultHome + " - " + match.resultAway);
		StringBuilder status = new StringBuilder(match.competitionName);
		if (match.competition != null) status.append("\n").append(match.competition.matchDate);
		if (match.status != null) {
			status.append("\n").append(match.status.statusText);
			board.findViewById(ResourceIds.textViewMatchStatus).setBackgroundColor(match.status.getColor());
		}
		((TextView) board.findViewById(ResourceIds.textViewMatchStatus)).setText(status);
		ImageLoader loader = ImageLoader.getInstance();
		try {
			loader.load(new URL(match.shieldHome), true, new TeamHomeImageCallback(activity, viewId));
			loader.load(new URL(match.shieldAway), true, new TeamBadgeLoadListener(activity, viewId));
		} catch (MalformedURLException e) {
			((ImageView) board.findViewById(ResourceIds.imageViewTeamHome)).setImageBitmap(null);
		}
	}

	/**
	 * The news section has loaded.
	 */
	static void showNews(HomeActivity activity, JSONObject result) {
		activity.loadedCount++;
		activity.hideLoadingIfDone();
	}

	static void openMatch(HomeActivity activity, Match match) {
		Intent intent = new Intent(activity, MatchActivity.class);
		intent.putExtra("matchId", match.id);
		intent.putExtra("needsMenuBarIcon", "false");
		activity.startActivity(intent);
	}

	void openPorriela() {
		Intent intent = new Intent(this, PorrielaActivity.class);
		intent.putExtra("needsMenuBarIcon", "false");
		startActivity(intent);
	}

	void showShoutDialog() {
		if (shoutDialog != null && shoutDialog.isShowing()) return;
		shoutDialog = new AlertDialog.Builder(this)
				.setTitle(AppStrings.shouts_map)
				.setView(getLayoutInflater().inflate(LayoutResources.insert_shout, null))
				.setPositiveButton(AppStrings.send, new ShoutDialogSubmitListener(this))
				.setNegativeButton(AppStrings.cancel, new ShoutDialogCancelListener(this))
				.show();
	}
}
