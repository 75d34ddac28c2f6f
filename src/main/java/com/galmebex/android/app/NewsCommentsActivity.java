/*
 * Shows one news item's header (title, author, votes, comment count, date, thumbnail) above a
 * comments fragment, and gives that fragment news-specific list and post requests. On a fresh
 * start the item comes from the static pendingNews slot. After recreation it comes from saved
 * instance state. Posting runs through SubCommentsActivity with request code 1, and a result of 1
 * reloads the comments and passes result 1 on to this activity's caller.
 */
package com.galmebex.android.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;
import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.GetCommentsRequest;
import com.galmebex.android.api.InsertCommentRequest;
import com.galmebex.android.api.news.NewsBasicRequest;
import com.galmebex.android.api.news.NewsPageList;

import es.jalremex.android.image.ImageLoader;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

public class NewsCommentsActivity extends GalmebexActivity implements CommentsRequestFactory, CommentsListener {

	/**
	 * Set by the caller just before starting this activity; onCreate reads it once on a fresh
	 * start and then clears it.
	 */
	public static JSONObject pendingNews = null;
	
	private String newsId = null;
    private String title = null;
    private String author = null;
    private int votesCount = 0;
    private int commentsCount = 0;
    private String date = null;
    private String thumbnailUrl;

    ImageView imageView;
    private TextView titleView;
    private TextView byView;
	private TextView authorView;
    private TextView votesView;
    private TextView commentsView;
    private TextView dateView;
    
	/**
	 * Returns true only when the object has a usable id. optString gives the text "null" for a
	 * JSON null and "" for a missing key, so both count as no id. For title, author and date,
	 * "null" becomes a Java null, and optInt turns missing counts into 0.
	 */
	private boolean bindNews(JSONObject newsData) {
    	boolean isbound = false;
    	if (newsData != null) {
    		newsId = newsData.optString("news_id");
    		if (! (newsId.equals("null") || (newsId.length() == 0))) {
    			title = newsData.optString("news_title");
    			if (title.equals("null")) title = null;
    			author = newsData.optString("news_user_name");
    			if (author.equals("null")) author = null;
    			votesCount = newsData.optInt("news_votes");
    			commentsCount = newsData.optInt("news_num_comments");
    			date = newsData.optString("news_date");
            	if (date.equals("null")) date = null;
            	thumbnailUrl = newsData.optString("thumbnail");
    			isbound = true;
    		}
    	}
    	return isbound;
    }

	/**
	 * Needs the views found in onCreate. An empty or malformed thumbnail makes the URL constructor
	 * throw, which just skips the image load.
	 */
	private void showNewsDetails() {
		titleView.setText(title);
		authorView.setText(author);
		if (author != null)
			byView.setVisibility(View.VISIBLE);
		else
			byView.setVisibility(View.GONE);
		votesView.setText(Integer.toString(votesCount));
		commentsView.setText(Integer.toString(commentsCount));
		dateView.setText(date);
		
		try {
			URL url = new URL(thumbnailUrl);
			ImageLoader mgr = ImageLoader.getInstance();
            mgr.load(url, true, new NewsCommentsImageCallback(this));
		}catch(MalformedURLException e) {
			// Do nothing
		}
	}

	/**
	 * Called by the comments fragment to build each page request for the given item id.
	 */
	@Override
	public GetCommentsRequest createPagedRequest(ApiCallback callback, String token, String siteId, String matchId, int page) {
		return new NewsPageList(callback, token, siteId, matchId, page);
	}

	@Override
	public InsertCommentRequest createPostRequest(ApiCallback callback, String token, String siteId, String newsID) {
		return new NewsBasicRequest(callback, token, siteId, newsID);
	}

	@Override
	public void reset() {
		setResult(1);
	}
	
	@Override
    public void onCommentsLoaded(CommentsFragment commentsFragment) {
		if (isFinishing()) return;
		if (commentsFragment != null) {
			commentsCount = commentsFragment.getRecordCount();
			commentsView.setText(Integer.toString(commentsCount));
		}
	}

	/**
	 * Passes the comment to SubCommentsActivity through its static pending fields (mode 2 with
	 * this news id) and starts it with request code 1, which onActivityResult matches. Does
	 * nothing without a bound id or fields.
	 */
	@Override
	public void insertComment(JSONObject fields) {
		if ((newsId != null) && (fields != null)) {
			SubCommentsActivity.pendingMode = 2;
			SubCommentsActivity.pendingItemId = newsId;
			SubCommentsActivity.pendingComment = fields;
	        Intent i = new Intent(this, SubCommentsActivity.class);
	        startActivityForResult(i, 1);
		}
	}

	/**
	 * Only code 1 with result 1 acts: the layout's comments fragment reloads and result 1 goes up
	 * to this activity's caller. Other request codes go to the superclass.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:
			if (resultCode == 1) {
    			FragmentManager fragmentManager = getSupportFragmentManager();
    			CommentsFragment commentsFragment = (CommentsFragment)fragmentManager.findFragmentById(ResourceIds.commentsFragment);
    			if (commentsFragment != null)
    				commentsFragment.loadComments();
    			setResult(1);
			}
			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onCreate(Bundle state) {
        super.onCreate(state);
        // On a fresh start with no pending item, or no usable id, the activity finishes before any
        // layout is set; pendingNews is cleared even when binding fails.
        if (state == null) {
        	if (pendingNews == null) {
	        	finish();
	        	return;
        	}
        	boolean isbound = bindNews(pendingNews);
        	pendingNews = null;
        	if (!isbound) {
	        	finish();
        		return;
        	}
        }else {
        	newsId = state.getString("newsId");
            title = state.getString("title");
            author = state.getString("author");
            votesCount = state.getInt("votesCount", 0);
            commentsCount = state.getInt("commentsCount", 0);
            date = state.getString("date");
            thumbnailUrl = state.getString("thumbnail");
        }

        setContentView(LayoutResources.news_comments);
        imageView = (ImageView)findViewById(ResourceIds.image);
        titleView = (TextView)findViewById(ResourceIds.title);
        byView = (TextView)findViewById(ResourceIds.by);
        authorView = (TextView)findViewById(ResourceIds.author);
        votesView = (TextView)findViewById(ResourceIds.votes);
        commentsView = (TextView)findViewById(ResourceIds.comments);
        dateView = (TextView)findViewById(ResourceIds.date);
        
        FragmentManager fragmentManager = getSupportFragmentManager();
        CommentsFragment commentsFragment = (CommentsFragment)fragmentManager.findFragmentById(ResourceIds.commentsFragment);
        // Retaining the layout-declared fragment keeps it across configuration changes; the news
        // id selects whose comments it loads.
        commentsFragment.setRetainInstance(true);
        commentsFragment.setMatchIdAndLoad(newsId);
        showNewsDetails();
	}

	/**
	 * These keys must match the ones onCreate reads back, where counts default to 0.
	 */
	@Override
	protected void onSaveInstanceState(Bundle state) {
		super.onSaveInstanceState(state);
		state.putString("newsId", newsId);
		state.putString("title", title);
		state.putString("author", author);
		state.putInt("votesCount", votesCount);
		state.putInt("commentsCount", commentsCount);
		state.putString("date", date);
		state.putString("thumbnail", thumbnailUrl);
	}

	@Override
	protected void onStart() {
		super.onStart();
		trackScreen();
	}
	
	
}
