/*
 * Shows each JSON object's album name as a text row, either plain or with a single-choice check
 * mark, as chosen by the ChoiceMode given at construction. Rows are built from the platform's
 * simple list layouts and reused when they come back.
 */
package com.galmebex.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import es.jalremex.android.widget.JsonArrayAdapter;

import org.json.JSONObject;

public class ChoiceAdapter extends JsonArrayAdapter
{
	private Context context;
	private LayoutInflater inflater;
	private int padding;
	private ChoiceMode choiceMode;

	public ChoiceAdapter(ChoiceMode choiceMode)
	{
		super();

		this.choiceMode = choiceMode;
	}

	/**
	 * Redraws the rows; the choice itself is kept by the list view.
	 */
	public void setSelectedItem(Object item)
	{
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		Context context = parent.getContext();

		if (context != this.context)
		{
			this.context = context;
			inflater = LayoutInflater.from(context);
			// 16dp in pixels, recomputed with the inflater only when the parent's context changes;
			// a density of 2 gives 32.
			padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		}

		TextView view;
		if (convertView == null)
		{
			switch (choiceMode)
			{
			case CHOICE_MODE_SINGLE:
				// The platform's single-choice row draws the check state that the list view keeps;
				// every other mode gets the plain one-line row.
				view = (TextView) inflater.inflate(android.R.layout.simple_list_item_single_choice, null);
				break;
			default:
				view = (TextView) inflater.inflate(android.R.layout.simple_list_item_1, null);
			}

			// Padding is set only on new views, and recycled views keep what they were given.
			view.setPadding(padding, padding, padding, padding);
		}
		else
		{
			view = (TextView) convertView;
		}

		JSONObject bean = getData().optJSONObject(position);

		String name = bean.optString("album_name");
		// The text "null" leaves the row blank.
		if (name.equals("null"))
			name = null;

		view.setText(name);

		return view;
	}
}
