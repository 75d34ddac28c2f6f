package com.galmebex.android.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import es.jalremex.android.image.ImageLoaderCallback;

class BetViewHolder {
    TextView matchText;
    TextView betsText;
    TextView pointsText;
    ImageView homeBadge;
    /**
     * Each badge gets its own callback, created once per row and bound to this holder.
     */
    ImageLoaderCallback homeCallback = new HomeBadgeCallback(this);
    ImageView awayBadge;
    ImageLoaderCallback awayCallback = new AwayBadgeCallback(this);
}
