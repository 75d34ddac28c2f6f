package com.galmebex.android.app;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;
import com.galmebex.android.adapters.BetAdapter;
import com.galmebex.android.api.bets.MyBetsRecord;
import com.galmebex.android.model.MatchBet;

import java.util.ArrayList;

/**
 * The user's bets on past matches: each match with its result, the user's bet and the points won.
 */
public class MyBetsActivity extends GalmebexActivity {

	ArrayList<MatchBet> bets = new ArrayList<MatchBet>();
	BetAdapter betsAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutResources.my_bets);
		betsAdapter = new BetAdapter(this, bets);
		((ListView) findViewById(ResourceIds.listView)).setAdapter(betsAdapter);
		new MyBetsRecord(new MyBetsResponseHandler(this), getSession().getToken()).execute();
	}

	final void showLoadError() {
		findViewById(ResourceIds.textViewNoContent).setVisibility(View.VISIBLE);
	}
}
