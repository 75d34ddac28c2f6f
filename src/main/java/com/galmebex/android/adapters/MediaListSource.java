package com.galmebex.android.adapters;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;

import es.jalremex.android.image.ImageLoader;
import es.jalremex.android.widget.OnTapListener;
import es.jalremex.android.widget.TouchImageView;

import java.net.URL;

import org.json.JSONArray;

/**
 * Pages of a photo or video pager, one per item of a JSON array: a photo is shown in a zoomable
 * TouchImageView, a video as its image with a play button. A tap on a page goes to the
 * ItemSelectListener. Subclasses read the item fields.
 */
public abstract class MediaListSource extends PagerAdapter {
	private JSONArray data = new JSONArray();
	private ItemSelectListener itemSelectListener;

	public abstract int getVoteCount(int position);

	public abstract int getCommentCount(int position);

	public abstract URL getImageUrl(int position);

	public abstract boolean isPhoto(int position);

	public abstract boolean isVideo(int position);

	public abstract String getTitle(int position);

	public JSONArray getData() {
		return data;
	}

	/** Null becomes an empty array. */
	public void setData(JSONArray data) {
		this.data = data != null ? data : new JSONArray();
		notifyDataSetChanged();
	}

	/** Redraws the pages after the array changed in place. */
	public void refresh() {
		notifyDataSetChanged();
	}

	public int getItemCount() {
		return data.length();
	}

	public void setItemSelectListener(ItemSelectListener listener) {
		itemSelectListener = listener;
	}

	@Override
	public int getCount() {
		return data.length();
	}

	@Override
	public int getItemPosition(Object object) {
		// Pages are rebuilt after every change, since items can be removed from the middle.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		LayoutInflater inflater = LayoutInflater.from(container.getContext());
		final MediaImageCallback callback = new MediaImageCallback(this);
		callback.position = position;
		View page;
		if (isPhoto(position)) {
			page = inflater.inflate(LayoutResources.multimedia_detail_scrollable_item, container, false);
			TouchImageView image = (TouchImageView) page.findViewById(ResourceIds.image);
			image.setOnTapListener(new OnTapListener() {
				public void onImageTapped(TouchImageView v) {
					select(position);
				}
			});
			callback.imageView = image;
			callback.zoomable = true;
		} else {
			page = inflater.inflate(LayoutResources.multimedia_detail_item, container, false);
			callback.imageView = (ImageView) page.findViewById(ResourceIds.image);
			callback.playButton = (ImageButton) page.findViewById(ResourceIds.play);
			View.OnClickListener click = new View.OnClickListener() {
				public void onClick(View v) {
					select(position);
				}
			};
			callback.playButton.setOnClickListener(click);
			callback.imageView.setOnClickListener(click);
		}
		callback.progressBar = (ProgressBar) page.findViewById(ResourceIds.progress);
		URL url = getImageUrl(position);
		if (url != null) {
			ImageLoader.getInstance().load(url, true, callback);
		} else {
			callback.progressBar.setVisibility(View.GONE);
		}
		container.addView(page);
		return page;
	}

	private void select(int position) {
		if (itemSelectListener != null) {
			itemSelectListener.onItemSelect(position);
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
