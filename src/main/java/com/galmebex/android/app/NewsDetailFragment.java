/*
 * Pages through a list of news items one at a time, showing the current item's text, counts and
 * full photo. Previous/next, like, vote refresh and open-comments actions are wired up in
 * onCreateView. The list comes in through setNewsList, and position indexes its collection; every
 * display path reads the item at position through getNewsAt. Moving to the last loaded item
 * requests the next server page, and like and vote-refresh requests record the position on their
 * callbacks. Navigation and start signal the host with notifyLifecycle(31).
 */
package com.galmebex.android.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmebex.android.DrawableIds;
import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;
import com.galmebex.android.api.ApiCallback;

import es.jalremex.android.image.ImageLoader;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsDetailFragment extends GalmebexFragment {
	
	NewsPage newsList = null;
	TextView votesView = null;
    TextView commentsView = null;
    ImageView photoView = null;
    ImageButton nextButton;
    URL photoUrl = null;
    private ImageButton previousButton;
    private TextView titleView;
    private TextView byView;
    private TextView userView;
    private TextView dateView;
    private TextView bodyView;
    int position = 0;

    /**
     * Returns null when there is no list, no collection, or the index is out of range, since
     * optJSONObject does not throw.
     */
    final JSONObject getNewsAt(int position) {
    	JSONObject news = null;
    	if (newsList != null) {
    		JSONArray list = newsList.getCollection();
    		if (list != null)
    			news = list.optJSONObject(position);
    	}
    	return news;
    }
    
    /**
     * Each view is null-checked because this can run before onCreateView. optString yields "null"
     * for a JSON null: votes then show empty, comments show "0", and title, date and body are
     * cleared.
     */
    private void showCurrentNews() {
    	JSONObject news = getCurrentNews();
    	if (news != null) {
    		if (votesView != null) {
    			String votes = news.optString("news_votes", "0");
    			if (votes.equals("null")) votes = null;
    			votesView.setText(votes);
    		}
    		if (commentsView != null) {
    			String comments = news.optString("news_num_comments", "0");
    			if (comments.equals("null")) comments = "0";
    			commentsView.setText(comments);
    		}
    		
    		if (titleView != null) {
                String title = news.optString("news_title");
                if (title.equals("null")) title = null;
                titleView.setText(title);
    		}

    		// A JSON null user name hides both the name and the "by" label with INVISIBLE, so the
    		// layout keeps its space.
    		if (userView != null) {
                String userName = news.optString("news_user_name");
                if (!userName.equals("null")) {
                	userView.setText(userName);
                	userView.setVisibility(View.VISIBLE);
                	byView.setVisibility(View.VISIBLE);
                }else {
                	userView.setText(null);
                	userView.setVisibility(View.INVISIBLE);
                	byView.setVisibility(View.INVISIBLE);
                }
    		}
    		
    		if (dateView != null) {
                String date = news.optString("news_date");
                if (date.equals("null")) date = null;
                dateView.setText(date);
    		}
    		
    		if (bodyView != null) {
                String body = news.optString("news_body");
                if (body.equals("null")) body = null;
                bodyView.setText(body);
    		}

    		// photoUrl is replaced for every item and set to null when full_photo is absent or not
    		// a URL, in which case loadPhoto does nothing.
    		if (photoView != null) {
    			try {
    				photoUrl = new URL(news.optString("full_photo"));
    			}catch(MalformedURLException e) {
    				photoUrl = null;
    			}
    			loadPhoto();
    		}

    		// At the first item the previous arrow shows the empty icon; at the last loaded item
    		// the next arrow does.
    		if (previousButton!= null)
	    		if (position == 0) {
	    			previousButton.setImageResource(DrawableIds.ic_content_none);
	    		}else {
	    			previousButton.setImageResource(DrawableIds.ic_content_prev);
	    		}
    		if (nextButton != null)
	    		if (position == (getNewsCount() - 1)) {
	    			nextButton.setImageResource(DrawableIds.ic_content_none);
	    		}else {
	    			nextButton.setImageResource(DrawableIds.ic_content_next);
	    		}
    	}
    }
    
	/**
	 * Asks for the page after newsList.getPage() only when the loaded count differs from the
	 * record count, the current page is positive, and the session has a token or a site id. For
	 * example, page 2 with 20 of 45 records loaded requests page 3. Returns whether a request was
	 * sent.
	 */
	private boolean loadNextPage() {
		boolean invoked = false;
		if ((newsList != null) && (getNewsCount() != newsList.getRecords())) {
			int nextPage = newsList.getPage();
			if (nextPage > 0) {
				UserSession session = UserSession.getInstance();
		   		String token = session.getToken();
		   		String siteId = session.getSiteId();
		   		if ((token != null) || (siteId != null)) {
		   			ApiCallback callback = new NewsDetailPageLoadCallback(this);
		   			com.galmebex.android.api.news.NewsList service = new com.galmebex.android.api.news.NewsList(callback, session.getToken(), session.getSiteId(), ++nextPage);
		   			service.execute();
		   			invoked = true;
		   		}

			}
		}
		return invoked;
	}

	private void loadPhoto() {
		if (photoUrl != null) {
			ImageLoader mgr = ImageLoader.getInstance();
            mgr.load(photoUrl, true, new NewsDetailImageCallback(this));
		}
	}

	final int getNewsCount() {
		int count = 0;
    	if (newsList != null) {
    		JSONArray list = newsList.getCollection();
    		if (list != null)
    			count = list.length();
    	}
    	return count;
    }

	/**
	 * Hands the current item to NewsCommentsActivity through its static pendingNews slot, then
	 * starts it with request code 1 from the host activity, so the host receives the result.
	 */
	public void openComments() {
		JSONObject news = getCurrentNews();
        if (news != null) {
        	Activity activity = getActivity();
        	if (activity != null) {
        		Intent intent = new Intent(activity, NewsCommentsActivity.class);
        		NewsCommentsActivity.pendingNews = news;
        		activity.startActivityForResult(intent, 1);
        	}
        }
	}

	/**
	 * Clamps index into 0..count-1 and redraws; with 5 items, index -2 shows item 0 and index 7
	 * shows item 4. An empty list leaves position unchanged.
	 */
	public void showPosition(int index) {
		int count = getNewsCount();
    	if (count != 0) {
    		int theindex = index;
    		if (theindex <= 0) {
    			theindex = 0;
    			if (previousButton!= null)
	    			previousButton.setImageResource(DrawableIds.ic_content_none);
    		}else {
    			if (previousButton!= null)
	    			previousButton.setImageResource(DrawableIds.ic_content_prev);
    		}
    		this.position = (theindex >= count) ? count - 1 : theindex;
    		showCurrentNews();
    	}
		
	}

	public void setNewsList(NewsPage list) {
		newsList = list;
	}

	/**
	 * Clears the old photo before drawing so it does not stay on screen while the new item's photo
	 * loads.
	 */
	public void showPrevious() {
		int count = getNewsCount();
    	if (count != 0) {
    		int index = position - 1;
    		if (index <= 0) index = 0;
    		if (index < count) {
	            if (photoView != null)
	            	photoView.setImageBitmap(null);
	            showPosition(index);
	            notifyLifecycle(31);
    		}
    	}
	}

	/**
	 * Without a token it signals code 21 and sends nothing, and an item already marked is_voted or
	 * with id "null" is skipped. Otherwise it signals code 10 and sends a like request. That
	 * request's callback carries the position at request time, since position can change before
	 * the reply.
	 */
	public void likeCurrentNews() {
		if (newsList != null) {
			JSONArray list = newsList.getCollection();
			if (list != null) {
				JSONObject news = list.optJSONObject(position);
				if (news != null) {
					// Check if user is logged in
					UserSession session = UserSession.getInstance();
					String token = session.getToken();
					if (token == null) {
						notifyLifecycle(21);
					}else if (!news.optBoolean("is_voted")) {
						String newsId = news.optString("news_id");
						if (!newsId.equals("null")) {
							notifyLifecycle(10);
							NewsDetailVoteCallback callback = new NewsDetailVoteCallback(this);
						    callback.position = position;
						    com.galmebex.android.api.news.LikeNews service = new com.galmebex.android.api.news.LikeNews(callback, token, newsId);
							service.execute();
						}
					}
				}
			}
		}
	}

	/**
	 * Requests fresh details for the item at position when it has a non-empty id and the session
	 * has a token or site id, and gives the callback that position. Returns whether a request was
	 * sent.
	 */
	public boolean refreshVotesAt(int position) {
		boolean invoked = false;
		JSONObject news = getNewsAt(position);
		if (news != null) {
			// Check if news has an ID
	        String newsId = news.optString("news_id");
	        if (!(newsId.equals("null") || newsId.length() == 0)) {
	        	UserSession session = UserSession.getInstance();
		   		String token = session.getToken();
		   		String siteId = session.getSiteId();
		   		if ((token != null) || (siteId != null)) {
		   			NewsVotesUpdateCallback callback = new NewsVotesUpdateCallback(this);
		   			callback.position = position;
		   			com.galmebex.android.api.news.NewsDetail service = new com.galmebex.android.api.news.NewsDetail(callback, token, siteId, newsId);
		   			service.execute();
		   			invoked = true;
		   		}
	        }
		}
		return invoked;
	}

	/**
	 * Moves one item forward, clamped to the last loaded item, and also asks for the next page
	 * when that target is the last item. For example, with 10 items and position 8, index 9 equals
	 * count-1 after the decrement, so loadNextPage runs before item 9 is shown.
	 */
	public void showNext() {
        int count = getNewsCount();
    	if (count != 0) {
    		int index = position + 1;
    		if (index >= count)
    			index = count - 1;
    		if (index == --count)
    			loadNextPage();
            if (photoView != null)
            	photoView.setImageBitmap(null);
            showPosition(index);
            notifyLifecycle(31);
    	}
	}

	public boolean refreshCurrentVotes() {
		return refreshVotesAt(position);
	}

	protected JSONObject getCurrentNews() {
		return getNewsAt(position);
	}

	/**
	 * All views are bound before showCurrentNews, so a list set earlier through setNewsList is
	 * drawn as soon as the view exists.
	 */
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View v = inflater.inflate(LayoutResources.news_detail, container, false);

        setHasOptionsMenu(true);
        
        previousButton = (ImageButton)v.findViewById(ResourceIds.previous);
        previousButton.setOnClickListener(new NewsDetailPreviousClickListener(this));
        votesView = (TextView)v.findViewById(ResourceIds.votes);
        votesView.setOnClickListener(new NewsDetailVotesClickListener(this));
        commentsView = (TextView)v.findViewById(ResourceIds.comments);
        commentsView.setOnClickListener(new NewsDetailCommentsClickListener(this));
        v.findViewById(ResourceIds.like).setOnClickListener(new NewsDetailLikeClickListener(this));
        v.findViewById(ResourceIds.comment).setOnClickListener(new NewsDetailCommentClickListener(this));
        nextButton = (ImageButton)v.findViewById(ResourceIds.next);
        nextButton.setOnClickListener(new NewsDetailNextClickListener(this));
        photoView = (ImageView)v.findViewById(ResourceIds.photo);
        titleView = (TextView)v.findViewById(ResourceIds.title);
        byView = (TextView)v.findViewById(ResourceIds.by);
        userView = (TextView)v.findViewById(ResourceIds.user);
        dateView = (TextView)v.findViewById(ResourceIds.date);
        bodyView = (TextView)v.findViewById(ResourceIds.body);

        showCurrentNews();
        loadPhoto();
        return v;
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
	    setHasOptionsMenu(true);
	}

    @Override
    public void onStart() {
    	super.onStart();
    	notifyLifecycle(31);
    }
}
