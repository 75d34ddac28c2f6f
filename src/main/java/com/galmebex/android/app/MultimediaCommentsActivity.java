/*
 * Shows the comments for one photo or video, along with its title and thumbnail, using an embedded
 * CommentsFragment. mediaKind, 1 for a photo and 2 for a video, decides which request classes the
 * factory methods build for that fragment. It also decides the mode handed to SubCommentsActivity,
 * which is started for a result. A result of 1 from it reloads the comments and is passed up as
 * this activity's own result.
 */
package com.galmebex.android.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;
import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.GetCommentsRequest;
import com.galmebex.android.api.InsertCommentRequest;
import com.galmebex.android.api.photos.PhotosBasicRequest;
import com.galmebex.android.api.photos.PhotosPageList;
import com.galmebex.android.api.video.VideoPageRequest;
import com.galmebex.android.api.video.VideosRequest;

import es.jalremex.android.image.ImageLoader;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

public class MultimediaCommentsActivity extends GalmebexActivity implements CommentsRequestFactory {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// On first creation the values come from intent extras. On re-creation they come from the
		// keys written in onSaveInstanceState.
		if(savedInstanceState == null) {
			Intent intent = this.getIntent();
			Bundle extras = intent.getExtras();

			if(extras == null){
				finish();
				return;
			}

			itemId = extras.getString("photoId");

			// photoId takes precedence when both ids are present. Having no extras, or neither id,
			// finishes the activity.
			if(itemId != null){
				mediaKind = 1;
			} else {
				itemId = extras.getString("videoId");
				if(itemId == null){
					finish();
					return;
				} else {
					mediaKind = 2;
				}
			}

			title = extras.getString("title");
			thumbnailUrl = extras.getString("thumbnail");
		} else {
			itemId = savedInstanceState.getString("itemId");
			mediaKind = savedInstanceState.getInt("mediaKind");
			title = savedInstanceState.getString("title");
			thumbnailUrl = savedInstanceState.getString("thumbnail");
		}

		this.setContentView(LayoutResources.multimedia_comments);

		this.titleView = (TextView)this.findViewById(ResourceIds.title);

		FragmentManager fragmentManager = getSupportFragmentManager();
		// The cast and the calls after it assume the layout declares this fragment.
		CommentsFragment commentsFragment = (CommentsFragment)fragmentManager.findFragmentById(ResourceIds.commentsFragment);
		commentsFragment.setRetainInstance(true);
		commentsFragment.setMatchIdAndLoad(itemId);

		loadThumbnail();
	}

	@Override
	protected void onStart() {
		super.onStart();

		this.trackScreen();
	}

	private void loadThumbnail() {
		this.titleView.setText(this.title);

		// A null URL skips loading, and a malformed one is ignored, so only the title is shown.
		if(this.thumbnailUrl != null) {
			try {
				URL url = new URL(this.thumbnailUrl);
				ImageLoader loader = ImageLoader.getInstance();
				loader.load(url,true,new MultimediaCommentsImageListener(this));
			} catch (MalformedURLException e) {
			}
		}
	}

	/**
	 * Stays 0 only when onCreate finished early. The factory methods return null for any kind
	 * other than 1 or 2.
	 */
	private int mediaKind = 0;

	private String itemId = null;

	private String title = null;

	private String thumbnailUrl = null;

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putString("itemId",this.itemId);
		outState.putInt("mediaKind", this.mediaKind);
		outState.putString("title", this.title);
		outState.putString("thumbnail", this.thumbnailUrl);
	}

	TextView titleView;

	@Override
	public GetCommentsRequest createPagedRequest(ApiCallback callback,
	String authToken, String siteId, String itemId, int page) {
		GetCommentsRequest result = null;
		// Builds the paged comment request that matches the item kind chosen in onCreate.
		switch(this.mediaKind) {
		case 1:
			result = new PhotosPageList(callback,authToken,siteId,itemId,page);
			break;
		case 2:
			result = new VideoPageRequest(callback,authToken,siteId,itemId,page);
			break;
		default:
			break;
		}
		return result;
	}

	@Override
	public InsertCommentRequest createPostRequest(ApiCallback callback,
	String authToken, String itemId, String body) {
		InsertCommentRequest result = null;
		switch(this.mediaKind) {
		case 1:
			result = new PhotosBasicRequest(callback,authToken,itemId,body);
			break;
		case 2:
			result = new VideosRequest(callback,authToken,itemId,body);
			break;
		default:
			break;
		}
		return result;
	}

	@Override
	public void reset() {
		// Uses the same result code that onActivityResult passes up after a successful reply.
		this.setResult(1);
	}

	@Override
	public void insertComment(JSONObject comment) {
		if(this.itemId != null && comment != null) {
			int mode = 0;
			switch(this.mediaKind) {
			case 1:
				mode = 3;
				break;
			case 2:
				mode = 5;
				break;
			default:
				return;
			}

			// SubCommentsActivity reads its input from static fields, so they are set before the
			// activity starts. An unknown kind returns without starting it.
			SubCommentsActivity.pendingMode = mode;
			SubCommentsActivity.pendingItemId = this.itemId;
			SubCommentsActivity.pendingComment = comment;

			Intent intent = new Intent(this,SubCommentsActivity.class);

			this.startActivityForResult(intent, 1);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 is the one used by insertComment. Other codes go to the superclass.
		switch (requestCode) {
		case 1:
			if(resultCode == 1) {
				FragmentManager fragmentManager = this.getSupportFragmentManager();
				CommentsFragment commentsFragment = (CommentsFragment)fragmentManager.findFragmentById(ResourceIds.commentsFragment);
				if(commentsFragment != null) {
					commentsFragment.loadComments();
				}

				this.setResult(1);
			}
			break;

		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}
}
