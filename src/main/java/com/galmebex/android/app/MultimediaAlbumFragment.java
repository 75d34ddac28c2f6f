/*
 * Displays a browsable stack of photo or video album levels, held in stateStack, whose top entry
 * supplies every view binding and every request. onCreate reads its arguments, pushes a root level
 * and starts two requests. loadAlbumContent fetches albums or sub-albums, and loadPageContent
 * fetches the first page of items; each hands its results to a listener bound to that level.
 * Starting a request raises loadingCount and shows the progress bar. updateViews copies the top
 * level into the views, hasMore pops one level, and changing the media type rebuilds the stack
 * from a fresh root and reloads it.
 */
package com.galmebex.android.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galmebex.android.AnimResources;
import com.galmebex.android.AppStrings;
import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;
import com.galmebex.android.StringResources;
import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiTask;
import com.galmebex.android.api.photos.AlbumPhotoPage;
import com.galmebex.android.api.photos.AlbumPhotos;
import com.galmebex.android.api.photos.LastUploadedPhotos;
import com.galmebex.android.api.photos.SubAlbumPhotos;
import com.galmebex.android.api.video.AlbumsVideosRequest;
import com.galmebex.android.api.video.LastVideosUploadedRequest;
import com.galmebex.android.api.video.SubAlbumsVideosRequest;
import com.galmebex.android.api.video.VideosAlbumRequest;

import java.util.Stack;

public class MultimediaAlbumFragment extends GalmebexFragment
		implements PaginationCheck {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The home screen's sections come with their settings, which the framework keeps when it
		// re-creates them.
		if(getArguments() != null) {
			maxItems = getArguments().getInt("maxItems");
			setMediaType((MultimediaType) getArguments().getSerializable("mediaType"));
		}

		// Both load methods read stateStack.peek() and do nothing on an empty stack, so the root
		// level must be pushed before they run.
		MultimediaAlbumLevel level = new MultimediaAlbumLevel(this,getActivity());
		stateStack.add(level);

		// This runs before onCreateView, so progressBar and grid are still null and the loads skip
		// them; onCreateView catches up afterwards.
		loadAlbumContent();

		loadPageContent();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A positive maxItems selects the grid layout, and zero selects the album layout.
		View view = inflater.inflate(maxItems > 0 ? LayoutResources.multimedia_grid : LayoutResources.multimedia_album, null,
				false);

		titleView = (TextView) view.findViewById(ResourceIds.name);
		progressBar = (ProgressBar) view.findViewById(ResourceIds.progress);
		subAlbumCountView = (TextView) view.findViewById(ResourceIds.subalbums);
		albumCountView = (TextView) view.findViewById(ResourceIds.albums);
		recordCountView = (TextView) view.findViewById(ResourceIds.records);
		itemCountView = (TextView) view.findViewById(ResourceIds.items);

		gallery = (Gallery) view.findViewById(ResourceIds.gallery);
		// The gallery is optional, but grid is used without a null check, so every layout inflated
		// here must contain a grid and an empty TextView.
		if (gallery != null) gallery.setOnItemClickListener(new MultimediaAlbumItemClickListener(this));

		grid = (GridView) view.findViewById(ResourceIds.grid);
		grid.setOnItemClickListener(new MultimediaAlbumItemForwardListener(this));

		TextView emptyView = (TextView)view.findViewById(ResourceIds.empty);
		grid.setEmptyView(emptyView);

		// The loads in onCreate ran before these views existed, so the top level's title, counts
		// and adapters are bound now.
		updateViews();

		// Requests started in onCreate raised loadingCount while progressBar was still null, so
		// the bar is shown here instead.
		if(loadingCount > 0) {
			progressBar.setVisibility(View.VISIBLE);
		}

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();

		if(!stateStack.empty()) {
			MultimediaAlbumLevel level = stateStack.peek();
			// Pushes the top level's current paging collection into both adapters, so data that
			// changed while the fragment was paused is displayed.
			level.dataSource.notifyDataSetChanged();
			level.adapter.setData(level.paging.getCollection());
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		trackScreen();
	}

	/**
	 * Only ALBUM_LIST and ALBUM levels start a request here. A media type other than PHOTOS or
	 * VIDEOS builds no task.
	 */
	final void loadAlbumContent() {
		if(!stateStack.empty()) {
			MultimediaAlbumLevel inner = stateStack.peek();

			if(inner.kind == MultimediaAlbumLevelKind.ALBUM_LIST) {
				UserSession session = UserSession.getInstance();
				String token = session.getToken();
				String siteId = session.getSiteId();
				if(token != null || siteId != null) {
					++loadingCount;
					if(progressBar != null) {
						progressBar.setVisibility(View.VISIBLE);
					}

					ApiTask task = null;

					// The listener is handed the level that made the request, rather than looking
					// up the stack top later.
					MultimediaAlbumPageLoadListener listener = new MultimediaAlbumPageLoadListener(this);
					listener.level = inner;

					switch(this.mediaType){
					case PHOTOS:
						task = new AlbumPhotos(listener,token,siteId);
						break;
					case VIDEOS:
						task = new AlbumsVideosRequest(listener,token,siteId);
						break;
					default:
						break;
					}

					if(task != null) {
						task.execute();
					}

				}
			} else if(inner.kind == MultimediaAlbumLevelKind.ALBUM) {
				UserSession session = UserSession.getInstance();
				String token = session.getToken();
				String siteId = session.getSiteId();
				if(token != null || siteId != null) {
					// For an ALBUM level the paging query holds the album id. Without an id, no
					// request starts and loadingCount is left unchanged.
					String subAlbumId = inner.paging.getQuery();
					if(subAlbumId != null) {
						++loadingCount;
						if(progressBar != null) {
							progressBar.setVisibility(View.VISIBLE);
						}

						ApiTask task = null;

						MultimediaAlbumPageLoadListener listener = new MultimediaAlbumPageLoadListener(this);
						listener.level = inner;

						switch(this.mediaType){
						case PHOTOS:
							task = new SubAlbumPhotos(listener,token,siteId,subAlbumId,false);
							break;
						case VIDEOS:
							task = new SubAlbumsVideosRequest(listener,token,siteId,subAlbumId);
							break;
						default:
							break;
						}

						if(task != null) {
							task.execute();
						}

					}
				}
			}
		}
	}

	/**
	 * An ALBUM_LIST level asks for the latest uploads. Any other level asks for page 1 of the
	 * album named by its paging query.
	 */
	final void loadPageContent() {
		if(!stateStack.empty()) {
			MultimediaAlbumLevel inner = stateStack.peek();
			UserSession session = UserSession.getInstance();
			String token = session.getToken();
			String siteId = session.getSiteId();

			if(token != null || siteId != null) {
				MultimediaAlbumLevelKind albumKind = inner.kind;

				if(albumKind == MultimediaAlbumLevelKind.ALBUM_LIST) {
					++loadingCount;
					if(progressBar != null) {
						progressBar.setVisibility(View.VISIBLE);
					}

					if(grid!= null) {
						TextView emptyTextView = (TextView)grid.getEmptyView();
						// Clearing the empty view's text keeps the no-photos or no-videos message
						// hidden while the first page is still loading.
						emptyTextView.setText(null);
					}

					ApiTask task = null;

					MultimediaAlbumFirstPageListener listener = new MultimediaAlbumFirstPageListener(this);
					listener.level = inner;
					// A grid capped at maxItems (the home screen's) takes the first page through
					// GridCollectionHandler.
					ApiCallback callback = listener;
					// When maxItems is positive, the first page goes to GridCollectionHandler
					// instead of the first-page listener.
					if(maxItems > 0) {
						GridCollectionHandler capped = new GridCollectionHandler(this);
						capped.level = inner;
						callback = capped;
					}

					switch(this.mediaType) {
					case PHOTOS:
						task = new LastUploadedPhotos(callback,token,siteId,100);
						break;
					case VIDEOS:
						task = new LastVideosUploadedRequest(callback,token,siteId);
						break;
					default:
						break;
					}

					if(task != null) {
						task.execute();
					}

				} else {
					String albumId = inner.paging.getQuery();
					if(albumId != null) {
						++loadingCount;
						if(progressBar != null) {
							progressBar.setVisibility(View.VISIBLE);
						}

						if(grid!= null) {
							TextView emptyTextView = (TextView)grid.getEmptyView();
							emptyTextView.setText(null);
						}

						ApiTask task = null;

						MultimediaAlbumFirstPageListener listener = new MultimediaAlbumFirstPageListener(this);
						listener.level = inner;

						switch(this.mediaType) {
						case PHOTOS:
							task = new AlbumPhotoPage(listener,token,siteId,albumId,1);
							break;
						case VIDEOS:
							task = new VideosAlbumRequest(listener,token,siteId,albumId,1);
							break;
						default:
							break;
						}

						if(task != null) {
							task.execute();
						}
					}
				}
			}
		}
	}

	/**
	 * Reports one of four codes: the ALBUM_LIST kind versus any other kind, crossed with photos
	 * versus videos. Other media types report nothing.
	 */
	final void trackScreen() {
		if(!stateStack.empty()) {
			MultimediaAlbumLevel level = stateStack.peek();
			if(level.kind == MultimediaAlbumLevelKind.ALBUM_LIST) {
				switch(this.mediaType) {
				case PHOTOS:
					notifyLifecycle(132);
					break;
				case VIDEOS:
					notifyLifecycle(134);
					break;
				}
			} else {
				switch(this.mediaType) {
				case PHOTOS:
					notifyLifecycle(131);
					break;
				case VIDEOS:
					notifyLifecycle(133);
					break;
				}
			}
		}
	}

	/**
	 * Does nothing when the value is unchanged. In onCreate the stack is still empty here, so only
	 * the field is set, and onCreate then pushes the root and loads. Because the default is
	 * PHOTOS, a PHOTOS argument is a no-op.
	 */
	public void setMediaType(MultimediaType value) {
		if(this.mediaType != value) {
			this.mediaType = value;

			if(this.grid != null) {
				TextView emptyView = (TextView) this.grid.getEmptyView();
				switch(value) {
				case PHOTOS:
					emptyView.setText(AppStrings.no_photos);
					break;
				case VIDEOS:
					emptyView.setText(AppStrings.no_videos);
					break;
				default:
					break;
				}
			}

			// Once a level exists, switching media discards all navigation and reloads from a
			// single fresh root.
			if(!stateStack.empty()) {
				while(!stateStack.empty()) {
					stateStack.pop();
				}

				MultimediaAlbumLevel inner = new MultimediaAlbumLevel(this,getActivity());
				stateStack.add(inner);
				loadAlbumContent();
				loadPageContent();
			}
		}
	}

	@Override
	public boolean hasMore() {
		// Reports the screen being returned to, then drops one level of the stack.
		final int depth = stateStack.size();
		// With one level or none, the stack is left alone and false is returned.
		if(depth <= 1) {
			return false;
		} else if(depth == 2) {
			switch(this.mediaType) {
			case PHOTOS:
				notifyLifecycle(132);
				break;
			case VIDEOS:
				notifyLifecycle(134);
				break;
			default:
				break;
			}
		} else {
			switch(this.mediaType) {
			case PHOTOS:
				notifyLifecycle(131);
				break;
			case VIDEOS:
				notifyLifecycle(133);
				break;
			default:
				break;
			}
		}

		stateStack.pop();
		updateViews();
		return true;
	}

	/**
	 * Does nothing on an empty stack. Each view is optional and is only filled when present.
	 */
	public void updateViews() {
		if(!stateStack.empty()) {
			Context context = this.getActivity();
			MultimediaAlbumLevel level = stateStack.peek();

			if(this.titleView != null) {
				this.titleView.setText(level.title);
			}

			if(this.subAlbumCountView != null) {
				// The sub-album and album views both come from level.recordCount. A count of zero
				// or less clears them.
				if(level.recordCount > 0) {
					String recordCountText = Integer.toString(level.recordCount);
					this.subAlbumCountView.setText(recordCountText);
				} else {
					this.subAlbumCountView.setText(null);
				}
			}

			if(this.albumCountView != null) {
				if(level.recordCount>0 && context != null) {
					Resources res = context.getResources();
					// Called without format arguments, getQuantityString returns the plural text
					// chosen for the count as it stands.
					String albumCountText = res.getQuantityString(StringResources.albums,level.recordCount);
					this.albumCountView.setText(albumCountText);
				} else {
					this.albumCountView.setText(null);
				}
			}

			// The item views use the paging record count rather than level.recordCount.
			final int photoCount = level.paging.getRecords();

			if(this.recordCountView != null) {
				if(photoCount > 0) {
					String counterText = Integer.toString(photoCount);
					this.recordCountView.setText(counterText);
				} else {
					this.recordCountView.setText(null);
				}
			}

			if(this.itemCountView != null) {
				if(photoCount > 0) {
					Resources res = context.getResources();
					String photoCountText;
					switch(this.mediaType) {
					case PHOTOS:
						photoCountText = res.getQuantityString(StringResources.photos, photoCount);
						this.itemCountView.setText(photoCountText);
						break;
					case VIDEOS:
						photoCountText = res.getQuantityString(StringResources.videos, photoCount);
						this.itemCountView.setText(photoCountText);
						break;
					default:
						break;
					}
				} else {
					this.itemCountView.setText(null);
				}
			}

			if(this.gallery != null) {
				// The gallery is hidden only for SUBALBUM levels. The alpha animation replays on
				// every update.
				if(level.kind != MultimediaAlbumLevelKind.SUBALBUM) {
					this.gallery.setVisibility(View.VISIBLE);
				} else {
					this.gallery.setVisibility(View.GONE);
				}
				this.gallery.setAdapter(level.dataSource);
				Animation anim = AnimationUtils.loadAnimation(context, AnimResources.alpha);
				this.gallery.startAnimation(anim);
			}

			if(this.grid != null) {
				this.grid.setAdapter(level.adapter);
				// The level's adapter doubles as the scroll listener, so it sees the grid's
				// scrolling.
				this.grid.setOnScrollListener(level.adapter);
			}
		}
	}

	/**
	 * The detail screen receives its data through static fields that are set before startActivity,
	 * not through intent extras. pageIndex is a position in the top level's paging, and any other
	 * media type returns without starting.
	 */
	void openDetail(int pageIndex) {
		if(!stateStack.empty()) {
			FragmentActivity activity = this.getActivity();
			if(activity != null) {
				Intent intent = new Intent(activity,MultimediaDetailActivity.class);

				switch(this.mediaType) {
				case PHOTOS:
					MultimediaDetailActivity.mediaType = MediaType.PHOTO;
					break;
				case VIDEOS:
					MultimediaDetailActivity.mediaType = MediaType.VIDEO;
					break;
				default:
					return;
				}

				MultimediaDetailActivity.album = stateStack.peek().paging;
				MultimediaDetailActivity.position = pageIndex;
				startActivity(intent);
			}
		}
	}

	private TextView titleView;

	ProgressBar progressBar;
	TextView subAlbumCountView;
	TextView albumCountView;
	TextView recordCountView;
	TextView itemCountView;

	Gallery gallery;
	GridView grid;

	MultimediaType mediaType = MultimediaType.PHOTOS;
	/**
	 * Raised once for each request started; onCreateView shows the progress bar while it is above
	 * zero.
	 */
	int loadingCount = 0;
	/**
	 * Above zero, the latest uploads are capped at this many items and are not paged.
	 */
	int maxItems = 0;

	/**
	 * The top entry is the level on screen; the bottom one was made in onCreate or setMediaType.
	 */
	Stack<MultimediaAlbumLevel> stateStack = new Stack<MultimediaAlbumLevel>();
}
