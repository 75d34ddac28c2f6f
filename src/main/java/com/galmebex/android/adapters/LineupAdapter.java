/*
 * Lays out a match lineup as rows that pair the home and away players at the same index, with each
 * side showing shirt number and name. setLineup swaps in the two player arrays and sets the row
 * count. getView reads both arrays by position and blanks a side that has no player there. Rows
 * are for display only and cannot be selected.
 */
package com.galmebex.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;

import org.json.JSONArray;
import org.json.JSONObject;

public class LineupAdapter extends BaseAdapter {

	private Context context;
	LayoutInflater inflater;

	/**
	 * Row count, taken from the longer of the two player arrays so that no player is left out.
	 */
	int count = 0;
	JSONArray homePlayers = new JSONArray(), awayPlayers = new JSONArray();

	public void setLineup(JSONObject lineup) {
		// A null lineup keeps the previous arrays and count.
		if (lineup != null) {
			homePlayers = lineup.optJSONArray("players_home");
			awayPlayers = lineup.optJSONArray("players_away");

			// If either side is missing, both are cleared, so the list shows no rows rather than
			// one side only.
			if (homePlayers == null || awayPlayers == null) {
				homePlayers = new JSONArray();
				awayPlayers = new JSONArray();
			}

			int homeCount = homePlayers.length();
			int awayCount = awayPlayers.length();

			// With 11 home and 10 away players the count is 11; row 10 then has no away player,
			// and its away cells are cleared.
			count = (homeCount > awayCount) ? homeCount : awayCount;
			notifyDataSetChanged();
		}
	}

	@Override
	public boolean isEnabled(int position) {
		// Every row is disabled, so taps do nothing.
		return false;
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		// No item object is exposed, because rows are built straight from the two arrays.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Context context = parent.getContext();

		if (context != this.context) {
			this.context = context;
			inflater = LayoutInflater.from(context);
		}

		View view;
		LineupHolder holder;
		if (convertView == null) {
			view = inflater.inflate(LayoutResources.lineup_item, null);

			holder = new LineupHolder();
			holder.homeNumber = (TextView) view.findViewById(ResourceIds.homeNumber);
			holder.homeName = (TextView) view.findViewById(ResourceIds.homeName);
			holder.awayName = (TextView) view.findViewById(ResourceIds.awayName);
			holder.awayNumber = (TextView) view.findViewById(ResourceIds.awayNumber);

			view.setTag(holder);
		} else {
			view = convertView;
			holder = (LineupHolder) view.getTag();
		}

		// optJSONObject gives null past an array's end, and the branches below handle that by
		// clearing that side.
		JSONObject beanHome = homePlayers.optJSONObject(position);
		JSONObject beanAway = awayPlayers.optJSONObject(position);

		// Every cell is set on each call, because recycled views still hold the previous row's
		// text.
		if (beanHome != null) {
			String number = beanHome.optString("dorsal_player");
			// The text "null" means no number.
			if (!number.equals("null"))
				holder.homeNumber.setText(number);
			else
				holder.homeNumber.setText(null);

			String name = beanHome.optString("player_name");
			if (!name.equals("null"))
				holder.homeName.setText(name);
			else
				holder.homeName.setText(null);
		} else {
			holder.homeNumber.setText(null);
			holder.homeName.setText(null);
		}

		if (beanAway != null) {
			String number = beanAway.optString("dorsal_player");
			if (!number.equals("null"))
				holder.awayNumber.setText(number);
			else
				holder.awayNumber.setText(null);

			String name = beanAway.optString("player_name");
			if (!name.equals("null"))
				holder.awayName.setText(name);
			else
				holder.awayName.setText(null);
		} else {
			holder.awayNumber.setText(null);
			holder.awayName.setText(null);
		}

		return view;
	}
}
