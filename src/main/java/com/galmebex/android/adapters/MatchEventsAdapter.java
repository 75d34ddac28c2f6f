/*
 * Renders a match timeline from a JSON array, one row per event with its minute and a description
 * with an icon. Each event's numeric action id picks a localized pattern and an icon, and the
 * pattern is filled with the player's name. Rows are for display only, and an action id of 0
 * yields an empty row. The inflater and the density-based sizes are cached per context.
 */
package com.galmebex.android.adapters;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmebex.android.AppStrings;
import com.galmebex.android.DrawableIds;
import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;

import es.jalremex.android.widget.JsonArrayAdapter;

import org.json.JSONObject;

public class MatchEventsAdapter extends JsonArrayAdapter {

	private Context context;
	private LayoutInflater inflater;
	/**
	 * Light grey square shared by every event that has no icon of its own.
	 */
	private ColorDrawable defaultIcon = new ColorDrawable(0xfff2f2f2);
	/**
	 * 20dp square applied to every icon, since setCompoundDrawables draws a drawable at the bounds
	 * it already has.
	 */
	private Rect iconBounds;
	private int iconPadding;

	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Context context = parent.getContext();

		// Icon size and padding are derived from screen density only when the context changes; a
		// density of 2 gives a 40px icon and 16px padding.
		if (context != this.context) {
			this.context = context;
			inflater = LayoutInflater.from(context);

			float density = context.getResources().getDisplayMetrics().density;
			int iconSize = (int) (20 * density);
			iconBounds = new Rect(0, 0, iconSize, iconSize);

			iconPadding = (int) (8 * density);
		}

		View view;
		MatchEventHolder holder;
		if (convertView == null) {
			view = inflater.inflate(LayoutResources.match_events_item, null);

			holder = new MatchEventHolder();
			holder.minuteView = (TextView) view.findViewById(ResourceIds.minute);
			holder.eventView = (TextView) view.findViewById(ResourceIds.event);
			// Space between the icon and the text, set once per inflated row.
			holder.eventView.setCompoundDrawablePadding(iconPadding);

			view.setTag(holder);
		} else {
			view = convertView;
			holder = (MatchEventHolder) view.getTag();
		}

		JSONObject bean = getData().optJSONObject(position);
		String eventString;
		// A missing id reads as 0 and falls to the empty-row branch.
		int eventActionId = bean.optInt("event_action_id");
		Drawable drawable;
		String minute;

		// Negative ids mark match start and end, and positive ids mark player events.
		if (eventActionId != 0) {
			switch (eventActionId) {
			case -1:
				eventString = context.getString(AppStrings.match_start);
				drawable = context.getResources().getDrawable(DrawableIds.matchIcon);
				break;
			case -2:
				eventString = context.getString(AppStrings.match_end);
				drawable = context.getResources().getDrawable(DrawableIds.matchIcon);
				break;
			case 1:
				eventString = context.getString(AppStrings.goal);
				drawable = context.getResources().getDrawable(DrawableIds.goalIcon);
				break;
			case 2:
				eventString = context.getString(AppStrings.own_goal);
				drawable = context.getResources().getDrawable(DrawableIds.ownGoalIcon);
				break;
			case 3:
				eventString = context.getString(AppStrings.penalty_goal);
				drawable = context.getResources().getDrawable(DrawableIds.penaltyGoalIcon);
				break;
			case 4:
				eventString = context.getString(AppStrings.yellow_card);
				drawable = context.getResources().getDrawable(DrawableIds.yellowCardIcon);
				break;
			case 5:
				eventString = context.getString(AppStrings.red_card);
				drawable = context.getResources().getDrawable(DrawableIds.redCardIcon);
				break;
			case 6:
				eventString = context.getString(AppStrings.double_warning);
				drawable = context.getResources().getDrawable(DrawableIds.doubleWarningIcon);
				break;
			case 7:
				eventString = context.getString(AppStrings.starter);
				drawable = defaultIcon;
				break;
			case 8:
				eventString = context.getString(AppStrings.gets_out);
				drawable = context.getResources().getDrawable(DrawableIds.getsOutIcon);
				break;
			case 9:
				eventString = context.getString(AppStrings.gets_in);
				drawable = context.getResources().getDrawable(DrawableIds.getsInIcon);
				break;
			case 10:
				eventString = context.getString(AppStrings.yellow_card_and_sendingoff);
				drawable = defaultIcon;
				break;
			case 11:
				eventString = context.getString(AppStrings.penalty_missed);
				drawable = defaultIcon;
				break;
			case 12:
				eventString = context.getString(AppStrings.assist);
				drawable = context.getResources().getDrawable(DrawableIds.assistIcon);
				break;
			default:
				// Unknown events show only the player name
				eventString = "%s";
				drawable = defaultIcon;
			}

			// A minute of "45" is shown as 45'; the text "null" or an empty minute clears the
			// field.
			minute = bean.optString("event_min");
			if (!minute.equals("null") && minute.length() != 0)
				holder.minuteView.setText(new StringBuilder(minute).append("'").toString());
			else
				holder.minuteView.setText(null);

			String player = bean.optString("event_player_name");
			// The pattern is used as a format string with the name as its argument. Without a name
			// it gets an empty string, so the "%s" pattern renders as empty.
			if (!player.equals("null") && player.length() > 0)
				holder.eventView.setText(String.format(eventString, player));
			else
				holder.eventView.setText(String.format(eventString, ""));

			// Bounds are set on every use because defaultIcon is shared by many rows, and each
			// drawable needs bounds before setCompoundDrawables.
			drawable.setBounds(iconBounds);
			holder.eventView.setCompoundDrawables(drawable, null, null, null);
		} else {
			// All fields are cleared so that a recycled view keeps nothing from its previous
			// event.
			holder.minuteView.setText(null);
			holder.eventView.setText(null);
			holder.eventView.setCompoundDrawables(null, null, null, null);
		}
		return view;
	}
}
