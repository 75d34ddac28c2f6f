/*
 * Runs the betting screen: a form for the current bet sits as the header of a list whose rows are
 * a paged ranking, with a progress spinner as footer. onCreate wires up the list, the header and
 * the buttons. onStart requests the bet data and ranking page 1; later pages are requested from
 * onScroll once the last row is visible. Each server call runs as a task holding a callback object
 * built with this activity. Login, logout and a sent bet all go through reload, which fetches the
 * bet data again and re-checks the my-bets button.
 */
package com.galmebex.android.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galmebex.android.AppStrings;
import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 
 * Cuando hasMorePages es falso deshabilitamos el progress bar
 */
public class PorrielaActivity extends GalmebexActivity implements AbsListView.OnScrollListener {
	
	/**
	 * The list shows the ranking below a header holding the bet form. currentPage, hasMorePages and
	 * loadingPage control paging from onScroll.
	 */
	com.galmebex.android.adapters.BetClassificationAdapter rankingAdapter;
	/**
	 * Shared with rankingAdapter, which setupList builds over this same list.
	 */
	ArrayList<com.galmebex.android.model.RankingEntry> rankingEntries = new ArrayList<com.galmebex.android.model.RankingEntry>();
    int currentPage=0;
	boolean hasMorePages=true;
	boolean loadingPage=false;
	/**
	 * Read only by submitBet, as the key of the bet being sent.
	 */
	String betId;
	/**
	 * Footer spinner; onScroll sets its visibility from hasMorePages on every call.
	 */
	ProgressBar footerProgress;
	
	/**
	 * Requests the bet data first, then shows or hides the my-bets frame depending on whether a
	 * token is present.
	 */
	final void reload() {
		this.loadBetData();
		this.updateMyBetsButton();
	}
	
	final void enableSendButton() {
		Button sendButton = (Button)this.findViewById(ResourceIds.buttonSendBet);
		sendButton.setEnabled(true);
	}
	
	private void disableSendButton() {
		Button sendButton = (Button)this.findViewById(ResourceIds.buttonSendBet);
		sendButton.setEnabled(false);
	}
	
	/**
	 * Visible only when the session holds a token. Logged-out users get GONE, so the frame takes
	 * no space.
	 */
	private void updateMyBetsButton() {
    	FrameLayout frameLayoutMyBets = (FrameLayout)this.findViewById(ResourceIds.frameLayoutButtonViewMyBets);
    	String authToken = this.getSession().getToken();    	
    	if (authToken != null) {
    		frameLayoutMyBets.setVisibility(View.VISIBLE);
    	}
    	else {
    		frameLayoutMyBets.setVisibility(View.GONE);
    	}
	}
	
	final void hideKeyboard() {
		InputMethodManager inputManager = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the soft keyboard for the window of the view that currently has focus.
		inputManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
	}
	
	/**
	 * Shows the bet form in place of the error view and lets the user send.
	 */
	final void showMatchInfo() {
		this.findViewById(ResourceIds.textViewNoBet).setVisibility(View.GONE);
		this.findViewById(ResourceIds.frameLayoutBet).setVisibility(View.VISIBLE);
		this.enableSendButton();
	}

	/**
	 * Clears the error marks of both score fields.
	 */
	final void clearErrors() {
		((EditText)this.findViewById(ResourceIds.editTextHome)).setError(null);
		((EditText)this.findViewById(ResourceIds.editTextAway)).setError(null);
	}

	/**
	 * A kept bet is loaded again, so the form shows it and offers to edit it.
	 */
	final void onBetSent() {
		this.reload();
	}

	/**
	 * Hides the loading spinner and the bet form, leaving only the no-bet text.
	 */
	final void showLoadError() {
		this.findViewById(ResourceIds.progressBar).setVisibility(View.GONE);
		FrameLayout frameLayoutBet = (FrameLayout)this.findViewById(ResourceIds.frameLayoutBet);
		frameLayoutBet.setVisibility(View.GONE);
		TextView textViewNoBet = (TextView)this.findViewById(ResourceIds.textViewNoBet);
		textViewNoBet.setVisibility(View.VISIBLE);
	}
	
	private void setupList(){
		
		ListView listView = (ListView)this.findViewById(ResourceIds.listView);
		View footerView = LayoutInflater.from(this).inflate(LayoutResources.list_footer_progress, null);
		// The footer is added with isSelectable false, so tapping the spinner row does nothing.
		listView.addFooterView(footerView,null, false);
		footerProgress = (ProgressBar)footerView.findViewById(ResourceIds.progress);
		
		// Add header to ListView
		LinearLayout parent = (LinearLayout)findViewById(ResourceIds.linearLayoutMain);
		LinearLayout betSection = (LinearLayout)findViewById(ResourceIds.linearLayoutBetSection);
		// The section must leave its parent first, because a view that already has a parent cannot
		// be added to another.
		parent.removeView(betSection);
		// ListView needs AbsListView.LayoutParams on its children, so the LinearLayout params are
		// replaced.
		betSection.setLayoutParams(new android.widget.AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// Header and footer are added before setAdapter, which older platform versions require.
		listView.addHeaderView(betSection);
		
		rankingAdapter = new com.galmebex.android.adapters.BetClassificationAdapter(this, rankingEntries);
		
		UserSession userSession = this.getSession();
    	String authToken = userSession.getToken();
    	if (authToken != null) {
    		// Set only when the session is logged in.
    		rankingAdapter.highlightFirst = true;
    	}
		
		listView.setAdapter(rankingAdapter);
		
		this.setupBetButton();
		this.setupViewMyBetsButton();
		
		TextView textViewClassificationTitle = (TextView)this.findViewById(ResourceIds.textViewClassificationTitle);
		textViewClassificationTitle.setText(this.getString(AppStrings.classification).toUpperCase(Locale.getDefault()));		
		listView.setOnScrollListener(this);
	}
	
	
	/**
	 * Sets loadingPage to true. While it stays set, onScroll requests no further pages.
	 */
	private void loadPage(int page) {
		loadingPage = true;
		UserSession userSession = this.getSession();
    	String authToken = userSession.getToken();
    	String siteId = userSession.getSiteId();
		// The page number is sent with the token and site id, and the result goes to a
		// RankingPageCallback built with this activity.
		com.galmebex.android.api.bets.BetsClassification t = new com.galmebex.android.api.bets.BetsClassification(new RankingPageCallback(this), authToken, siteId, page);
    	t.execute();
	}
	
	private void setupBetButton() {
		Button sendButton = (Button)findViewById(ResourceIds.buttonSendBet);		
		sendButton.setText(this.getString(AppStrings.send_bet).toUpperCase(Locale.getDefault()));
		sendButton.setTextColor(Color.WHITE);
		// The header colour multiplies the button background, with an add value of 1.
		sendButton.getBackground().setColorFilter(new LightingColorFilter(getSession().getHeadersColor(), 1));
		sendButton.setOnClickListener(new PorrielaSubmitClickListener(this));
		// Sending starts disabled; showMatchInfo enables it.
		this.disableSendButton();
	}
	
	private void setupViewMyBetsButton() {
    	Button viewMyBetsButton = (Button)this.findViewById(ResourceIds.buttonViewMyBets);
    	viewMyBetsButton.setOnClickListener(new PorrielaViewBetsClickListener(this));
    	this.updateMyBetsButton();
	}
        	
	final void showMyBets() {		
		Intent intent = new Intent(this, MyBetsActivity.class);
		this.startActivity(intent);
    }
	    
	/**
	 * Requests one page past the currentPage field. For example, page 0 requests page 1.
	 */
	private void loadNextPage(){
		Log.d("loading page","page: "+(currentPage+1));
		loadPage(currentPage+1);
	}
	
	private void loadBetData() {
		// Show progress bar
		ProgressBar progressBar = (ProgressBar)findViewById(ResourceIds.progressBar);
		progressBar.setVisibility(View.VISIBLE);
		UserSession userSession = this.getSession();
    	String authToken = userSession.getToken();
    	String key = userSession.getSiteId();
		// Uses the session site id as the key, unlike submitBet.
		com.galmebex.android.api.bets.CurrentBets t = new com.galmebex.android.api.bets.CurrentBets(new MatchDetailsCallback(this), authToken, key);
    	t.execute();
	}
	
	/**
	 * Uses this activity's betId field, not the session site id. A missing score field sends a null
	 * score.
	 */
	final void submitBet() {
		UserSession userSession = this.getSession();
    	String authToken = userSession.getToken();
    	String key = this.betId;
    	EditText editTextHome = (EditText)this.findViewById(ResourceIds.editTextHome);
    	String home;
    	if (editTextHome != null) {
    		// Scores are sent as the raw typed text with no number check here, so an empty field
    		// sends an empty string.
    		home = editTextHome.getText().toString();
    	}
    	else {
    		home = null;
    	}
    	EditText editTextAway = (EditText)this.findViewById(ResourceIds.editTextAway);
    	String away;
    	if (editTextAway != null) {
    		away = editTextAway.getText().toString();
    	}
    	else {
    		away = null;
    	}    	
		com.galmebex.android.api.bets.SetMyBet t = new com.galmebex.android.api.bets.SetMyBet(new BetSentCallback(this), authToken, key, home, away);
    	t.execute();
	}
	
	@Override
	protected void onLoginResult(boolean success) {
		// Whether login succeeded or not, the screen reloads so the bet form and the my-bets
		// button match the session.
		super.onLoginResult(success);
		this.reload();
	}
	
	@Override
	protected void logout() {
		super.logout();
		// Reloads after the base logout so the screen reflects the session as it stands
		// afterwards.
		this.reload();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutResources.porriela);
		// setupList must run after setContentView because it moves views out of that layout.
		this.setupList();
		this.setupAdBanner();
		this.setupSlidingMenu();
	} 
	
	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
		// Fires when the last item, footer included, is visible, e.g. first 3, visible 5, total 8.
		// loadingPage blocks a second request while one is pending, and hasMorePages false blocks
		// all requests.
		if( (firstVisibleItem+visibleItemCount)==totalItemCount && !loadingPage && hasMorePages){
			Log.d("PorrielaActivity", "Reached ViewList END");
			loadNextPage();
		}
		
		if(hasMorePages) {
			footerProgress.setVisibility(View.VISIBLE);
		}
		else {
			// INVISIBLE keeps the footer's height, so the end of the list does not jump.
			footerProgress.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		this.loadBetData();
		// currentPage starts at 0, so this first call asks for page 1.
		this.loadNextPage();
		this.trackScreen();
	}

}
