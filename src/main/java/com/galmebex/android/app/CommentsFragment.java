/*
 * Lists the comments for one match and posts new ones. onAttach requires the host activity to
 * implement CommentsRequestFactory, which builds every request, and takes it as a CommentsListener
 * if it implements that too. loadComments fetches page 1 with the UserSession token and site id.
 * sendComment posts the input text, hides the keyboard and calls notifyLifecycle(10) before the
 * request runs; without a token it calls notifyLifecycle(21) instead. The callback objects receive
 * this fragment so they can act on it.
 */
package com.galmebex.android.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.LightingColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;
import com.galmebex.android.api.GetCommentsRequest;
import com.galmebex.android.api.InsertCommentRequest;
import com.galmebex.android.adapters.CommentAdapter;

public class CommentsFragment extends GalmebexFragment {
	long lastLoadTime = 0;
	CommentsListener listener;
	EditText commentInput;
	CommentsRequestFactory requestFactory;
	
	boolean loading = false;
	CommentAdapter commentsAdapter = new CommentAdapter();
	String matchId = null;
	ListView listView;
	/**
	 * While recordCount is zero, loadComments shows the full-screen spinner instead of keeping the
	 * list visible.
	 */
	int recordCount = 0, loadedPages = 1;
	ProgressBar progressBar;
	View footerView;
	
	/**
	 * Returns silently when there is no factory, no match id, no input view or empty text, or when
	 * the factory returns null.
	 */
	public void sendComment() {
		if (requestFactory!=null) {
			String sessionToken = UserSession.getInstance().getToken();
			if (sessionToken==null)
				notifyLifecycle(21);
			else {
				if (matchId!=null) {
					if (commentInput!=null) {
						String comment = commentInput.getText().toString();
						
						if (comment.length()!=0) {
							InsertCommentRequest commentPoster = requestFactory.createPostRequest(new CommentPostCallback(this), sessionToken, matchId, comment);
							if (commentPoster!=null) {
								if (commentInput!=null) {
									Activity activity = this.getActivity();
									if (activity!=null) {
										InputMethodManager inputMgr = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
										inputMgr.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
									}
								}
								
								// The notification is sent before the request is started.
								notifyLifecycle(10);
								
								commentPoster.execute();
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * matchId is replaced even when the load is refused, for example while another load runs, and
	 * in that case false is returned.
	 */
	public boolean setMatchIdAndLoad(String matchId) {
		this.matchId = matchId;
		
		return loadComments();
	}
	
	public boolean loadComments() {
		if (loading)
			return false;
		
		if (requestFactory==null)
			return false;
		
		if (matchId==null)
			return false;
		
		String token = null, siteId = null;
		
		UserSession session = UserSession.getInstance();
		token = session.getToken();
		siteId = session.getSiteId();
		
		// Either a token or a site id is enough to request comments.
		if (token!=null||siteId!=null) {
			CommentsLoadCallback callback = new CommentsLoadCallback(this);
			// The callback stores the match id this request was made for.
			callback.requestMatchId = matchId;
			// Always requests page 1 and records matchId on the callback.
			GetCommentsRequest request = requestFactory.createPagedRequest(callback, token, siteId, matchId, 1);
			if (request!=null) {
				loading = true;
				// The spinner and the hidden empty view are used only when no records are shown
				// yet.
				if (recordCount==0) {
					if (listView!=null)
						listView.getEmptyView().setVisibility(View.GONE);
					if (progressBar!=null)
						progressBar.setVisibility(View.VISIBLE);
				}
				request.execute();
				return true;
			}
		}
		
		return false;
	}
	
	public long getLastLoadTime() {
		return lastLoadTime;
	}

	public int getRecordCount() {
		return recordCount;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		try {
			// A failed cast is rethrown with a message naming the host activity.
			requestFactory = (CommentsRequestFactory)activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement CommentsRequestFactory");
		}
		
		// The listener is optional and stays null when the host does not implement it.
		if (activity instanceof CommentsListener) {
			listener = (CommentsListener)activity;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		commentsAdapter.setListener(new CommentsLoadMoreListener(this));
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(LayoutResources.comments, container, false);
		commentInput = (EditText)v.findViewById(ResourceIds.comment);
		Button sendCommentButton = (Button)v.findViewById(ResourceIds.send);
		int headersColor = UserSession.getInstance().getHeadersColor();
		// LightingColorFilter multiplies each colour channel of the button background by
		// headersColor, which tints it to the session's header colour.
		sendCommentButton.getBackground().setColorFilter(new LightingColorFilter(headersColor, 0x01));
		sendCommentButton.setOnClickListener(new CommentsClickListener(this));
		footerView = inflater.inflate(LayoutResources.list_footer_progress, null);
		listView = (ListView)v.findViewById(ResourceIds.list);
		listView.setEmptyView(v.findViewById(ResourceIds.empty));
		// A footer added before setAdapter makes ListView wrap the adapter so it supports footers.
		// Removing the footer right after leaves it hidden while still allowing it to be added
		// back later.
		listView.addFooterView(footerView, null, false);
		listView.setAdapter(commentsAdapter);
		listView.removeFooterView(footerView);
		listView.setOnScrollListener(commentsAdapter);
		listView.setFooterDividersEnabled(false);
		// Row clicks go to a listener that holds this fragment.
		listView.setOnItemClickListener(new CommentItemClickListener(this));
		progressBar = (ProgressBar)v.findViewById(ResourceIds.progress);
		
		return v;
	}
}
