/*
 * Shows each JSON object's thumbnail as a square, cropped image cell, loading the images through
 * the shared ImageLoader. Loading is deferred while the list scrolls and resumed for visible cells
 * when it stops, and each cell's ThumbnailHolder acts as its own load callback. An optional
 * EdgeListener is told when the first or last cell is drawn.
 */
package com.galmebex.android.adapters;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;

import es.jalremex.android.image.ImageLoader;
import es.jalremex.android.widget.JsonArrayAdapter;
import es.jalremex.android.widget.SquaredImageView;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

public class ThumbnailAdapter extends JsonArrayAdapter implements OnScrollListener
{
	private EdgeListener listener;
	private boolean scrolling = false;
	private ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * Grey fill shown while a thumbnail loads, when its address is bad, and when a load returns no
	 * bitmap.
	 */
	ColorDrawable placeholder = new ColorDrawable(0xffe5e5e5);

	public ThumbnailAdapter(Context context)
	{

	}

	public void setListener(EdgeListener listener)
	{
		this.listener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view;
		ThumbnailHolder holder;

		if (convertView == null)
		{
			Context context = parent.getContext();
			holder = new ThumbnailHolder(this);
			// The cell is the image view itself, sized by the list, with no inflated layout.
			holder.imageView = new SquaredImageView(context);
			holder.imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
					AbsListView.LayoutParams.WRAP_CONTENT));
			holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

			view = holder.imageView;
			view.setTag(holder);
		}
		else
		{
			view = convertView;
			holder = (ThumbnailHolder) view.getTag();
		}

		JSONObject bean = getData().optJSONObject(position);

		// Thumbnails are only requested while the list is not scrolling
		try
		{
			URL url = new URL(bean.optString("thumbnail"));

			// A new URL resets the cell to the placeholder, so a recycled view does not show the
			// previous image while the new one loads.
			if (!url.equals(holder.url))
			{
				holder.url = url;
				holder.loaded = false;
				holder.imageView.setImageDrawable(placeholder);

				// While the list scrolls, loaded stays false and the idle handler sends the
				// request.
				if (!scrolling)
					imageLoader.load(holder.url, true, holder);
			}
		}
		catch (MalformedURLException mue)
		{
			holder.url = null;
			holder.imageView.setImageDrawable(placeholder);
		}

		if (listener != null)
		{
			// Fires each time an edge cell is drawn. With a single item only onFirstItem is
			// called, because position 0 is checked first.
			if (position == 0)
				listener.onFirstItem(this);
			else if (position == getCount() - 1)
				listener.onLastItem(this);
		}

		return view;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		switch (scrollState)
		{
		case OnScrollListener.SCROLL_STATE_IDLE:
			scrolling = false;
			int childCount = view.getChildCount();
			for (int i = 0; i < childCount; ++i)
			{
				Object tag = view.getChildAt(i).getTag();
				// Children without a ThumbnailHolder tag are skipped.
				if (tag instanceof ThumbnailHolder)
				{
					ThumbnailHolder holder = (ThumbnailHolder) tag;
					// Cells with a bad address have a null url and are skipped.
					if (holder.url != null && !holder.loaded)
						imageLoader.load(holder.url, true, holder);
				}
			}
			break;
		case OnScrollListener.SCROLL_STATE_FLING:
			scrolling = true;
			break;
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			scrolling = true;
			break;
		}
	}
}
