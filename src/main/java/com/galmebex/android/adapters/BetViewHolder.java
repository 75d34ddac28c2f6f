package com.galmebex.android.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import es.jalremex.android.image.ImageLoaderCallback;

import java.net.URL;

class BetViewHolder {
    TextView matchText;
    TextView betsText;
    TextView pointsText;
    ImageView homeBadge;
    /** The badge URLs the row shows now; a late result for another URL is ignored. */
    URL homeUrl;
    URL awayUrl;
    /**
     * Each badge gets its own callback, created once per row and bound to this holder.
     */
    ImageLoaderCallback homeCallback = new HomeBadgeCallback(this);
    ImageView awayBadge;
    ImageLoaderCallback awayCallback = new AwayBadgeCallback(this);
}
