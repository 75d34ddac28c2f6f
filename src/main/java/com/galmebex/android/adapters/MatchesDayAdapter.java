/*
 * Lists matches from a JSON array with the teams, the result or "VS", the date and optionally the
 * competition, and loads each team's shield image beside its name. It also listens to the list's
 * scrolling: while the list moves, shield requests are deferred and rows show no icon, and when it
 * stops the visible rows request whatever is still unloaded. MatchHolder and its two shield
 * callbacks carry per-row state between getView, the scroll listener and the image loader.
 */
package com.galmebex.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.TextView;

import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;

import es.jalremex.android.image.ImageLoader;
import es.jalremex.android.widget.JsonArrayAdapter;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

public class MatchesDayAdapter extends JsonArrayAdapter implements OnScrollListener {

	private Context context;
	private LayoutInflater inflater;

	/**
	 * When true, each row shows a header with the competition and date, and the title in the
	 * secondary line. Otherwise the header is hidden and the date takes the secondary line.
	 */
	private boolean showCompetition;
	private int avatarSize;
	private String title = null;
	/**
	 * Rows stay disabled until setItemsEnabled(true) is called.
	 */
	private boolean itemsEnabled = false;
	/**
	 * Updated only by onScrollStateChanged, so deferral happens only when this adapter is the
	 * list's scroll listener.
	 */
	private boolean scrolling = false;

	private ImageLoader imageLoader = ImageLoader.getInstance();

	public MatchesDayAdapter(boolean season, String title) {
		super();
		showCompetition = season;
		this.title = title;
	}

	public void setItemsEnabled(boolean enabled) {
		itemsEnabled = enabled;
	}

	@Override
	public boolean isEnabled(int position) {
		return itemsEnabled;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Context context = parent.getContext();

		if (context != this.context) {
			this.context = context;
			// 40dp in pixels; only holders created after a context change get the new value.
			avatarSize = (int) (40 * context.getResources().getDisplayMetrics().density);
			inflater = LayoutInflater.from(context);
		}

		View view;
		final MatchHolder holder;
		if (convertView == null) {
			view = inflater.inflate(LayoutResources.matches_day_item, null);

			holder = new MatchHolder(avatarSize);
			holder.homeView = (TextView) view.findViewById(ResourceIds.home);
			holder.resultView = (TextView) view.findViewById(ResourceIds.result);
			holder.secondaryView = (TextView) view.findViewById(ResourceIds.secondary);
			holder.awayView = (TextView) view.findViewById(ResourceIds.away);

			if (showCompetition) {
				holder.competitionView = (TextView) view.findViewById(ResourceIds.competition);
				holder.dateView = (TextView) view.findViewById(ResourceIds.date);
				// The title is set once here, because the secondary line is not rewritten later
				// for these rows.
				holder.secondaryView.setText(title);
			} else {
				view.findViewById(ResourceIds.header).setVisibility(View.GONE);
			}

			view.setTag(holder);
		} else {
			view = convertView;
			holder = (MatchHolder) view.getTag();
		}

		JSONObject bean = getData().optJSONObject(position);

		String home = bean.optString("team_home");
		if (home.equals("null"))
			home = null;

		holder.homeView.setText(home);

		String resultHome = bean.optString("result_home");
		String resultAway = bean.optString("result_away");
		// If either side is "null" there is no score yet and the row shows VS; scores of 2 and 1
		// give "2 - 1".
		if (resultHome.equals("null") || resultAway.equals("null"))
			holder.resultView.setText("VS");
		else
			holder.resultView.setText(new StringBuilder(resultHome).append(" - ").append(resultAway).toString());

		String matchDate = bean.optString("match_date");
		// A time of 00:00 is cut off as the last five characters, so "X 00:00" becomes "X " and
		// keeps its space.
		if (!matchDate.equals("null") && matchDate.contains("00:00"))
			matchDate = matchDate.substring(0, matchDate.length() - 5);

		if (showCompetition) {
			String competition = bean.optString("competition");
			if (!competition.equals("null"))
				holder.competitionView.setText(competition);
			else
				holder.competitionView.setText(null);

			holder.dateView.setText(matchDate);
		} else
			holder.secondaryView.setText(matchDate);

		String away = bean.optString("team_away");
		if (away.equals("null"))
			away = null;

		holder.awayView.setText(away);

		// Shields are only requested while the list is not scrolling
		try {
			// A missing or unparsable address throws, and the catch leaves the row without a home
			// shield.
			URL url = new URL(bean.optString("shield_home"));
			// Only a different URL resets the state, so a recycled row that already shows this
			// shield is left alone.
			if (!url.equals(holder.homeShield)) {
				holder.homeShield = url;
				holder.homeShieldLoaded = false;

				// During a scroll the old icon is removed and loading waits. homeShieldLoaded
				// stays false, so the idle handler picks the shield up.
				if (scrolling)
					holder.homeView.setCompoundDrawables(null, null, null, null);
				else
					imageLoader.load(holder.homeShield, true, holder.homeCallback);
			}
		} catch (MalformedURLException mue) {
			// The idle reload skips a null shield.
			holder.homeShield = null;
			holder.homeView.setCompoundDrawables(null, null, null, null);
		}

		try {
			URL url = new URL(bean.optString("shield_away"));
			// The away shield follows the same steps as the home shield.
			if (!url.equals(holder.awayShield)) {
				holder.awayShield = url;
				holder.awayShieldLoaded = false;

				if (scrolling)
					holder.awayView.setCompoundDrawables(null, null, null, null);
				else
					imageLoader.load(holder.awayShield, true, holder.awayCallback);
			}
		} catch (MalformedURLException mue) {
			holder.awayShield = null;
			holder.awayView.setCompoundDrawables(null, null, null, null);
		}

		return view;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		// When scrolling stops, each visible row requests its still-unloaded shields; rows that
		// were scrolled past never make a request.
		case OnScrollListener.SCROLL_STATE_IDLE:
			scrolling = false;

			final int count = view.getChildCount();

			for (int i = 0; i < count; i++) {
				// Every child is expected to carry the MatchHolder tag set by getView.
				final MatchHolder holder = (MatchHolder) view.getChildAt(i).getTag();

				if (holder.homeShield != null && !holder.homeShieldLoaded)
					imageLoader.load(holder.homeShield, true, holder.homeCallback);

				if (holder.awayShield != null && !holder.awayShieldLoaded)
					imageLoader.load(holder.awayShield, true, holder.awayCallback);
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
