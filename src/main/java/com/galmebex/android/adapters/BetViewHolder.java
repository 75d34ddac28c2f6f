package com.galmebex.android.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import es.jalremex.android.image.ImageLoadListener;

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
    ImageLoadListener homeCallback = new HomeBadgeCallback(this);
    ImageView awayBadge;
    ImageLoadListener awayCallback = new AwayBadgeCallback(this);
}
