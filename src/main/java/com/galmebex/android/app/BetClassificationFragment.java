/*
 * Shows a ranking list. onCreateView builds a fixed list of two entries and binds them to the list
 * view through a plain ArrayAdapter; nothing is requested from the network.
 */
package com.galmebex.android.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;
import com.galmebex.android.model.RankingEntry;

import java.util.ArrayList;

public class BetClassificationFragment extends GalmebexFragment {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(LayoutResources.classification, container, false);
		ArrayList<RankingEntry> rankingEntries = new ArrayList<RankingEntry>();
		RankingEntry re = new RankingEntry(null);
		re.userName = "Jordan";
		re.points = "123";
		rankingEntries.add(re);
		re = new RankingEntry(null);
		re.userName = "Casey";
		re.points = "8888";
		rankingEntries.add(re);
		// ArrayAdapter with only a layout id needs classification_item to be a TextView, and it
		// fills that view with each entry's toString().
		ArrayAdapter<RankingEntry> rankingAdapter = new ArrayAdapter<RankingEntry>(getActivity(), LayoutResources.classification_item, rankingEntries);
		ListView listView = (ListView)v.findViewById(ResourceIds.listView);
		listView.setAdapter(rankingAdapter);
		return v;
	}
}
