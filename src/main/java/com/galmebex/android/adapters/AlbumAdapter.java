/*
 * Renders each JSON object of the adapter's array as an album row showing the album name and a
 * pluralized item count. getView inflates a row once, caches its text views in an AlbumHolder tag
 * and refills them when the view is recycled. setMediaType switches the plural string between
 * photos and videos and redraws.
 */
package com.galmebex.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;
import com.galmebex.android.StringResources;

import es.jalremex.android.widget.JsonArrayAdapter;

import org.json.JSONObject;

public class AlbumAdapter extends JsonArrayAdapter
{
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Plural resource used for the count line; it stays on photos until setMediaType picks videos.
	 */
	private int pluralRes = StringResources.int_photos;

	public void setMediaType(MediaType mediaType)
	{
		if (mediaType == MediaType.VIDEOS)
			pluralRes = StringResources.int_videos;
		else
			pluralRes = StringResources.int_photos;

		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		Context context = parent.getContext();

		// The inflater is rebuilt only when the parent's context differs from the one cached by
		// the previous call.
		if (context != this.context)
		{
			this.context = context;
			inflater = LayoutInflater.from(context);
		}

		View view;
		AlbumHolder holder;
		if (convertView == null)
		{
			view = inflater.inflate(LayoutResources.multimedia_album_gallery_item, null);

			holder = new AlbumHolder();
			holder.nameView = (TextView) view.findViewById(ResourceIds.album);
			holder.countView = (TextView) view.findViewById(ResourceIds.count);

			view.setTag(holder);
		}
		else
		{
			view = convertView;
			holder = (AlbumHolder) view.getTag();
		}

		JSONObject bean = getData().optJSONObject(position);

		String album = bean.optString("album_name");
		// The text "null" is treated as no name, which leaves the label empty.
		if (album.equals("null"))
			album = null;

		holder.nameView.setText(album);

		int count = bean.optInt("album_count_pic", 0);
		// count both picks the plural form and fills the format, so 1 gives the singular string
		// and 12 the plural one; a missing count shows as 0.
		holder.countView.setText(context.getResources().getQuantityString(pluralRes, count, count));

		return view;
	}
}
