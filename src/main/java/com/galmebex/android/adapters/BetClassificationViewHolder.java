/*
 * Holds one ranking row's views plus the state of its avatar request. The callback is made once
 * per holder and reads avatarUrl and loaded from it.
 */
package com.galmebex.android.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import es.jalremex.android.image.ImageLoadListener;

import java.net.URL;

class BetClassificationViewHolder {
    LinearLayout container;
    TextView positionText;
    TextView userNameText;
    TextView pointsText;
    ImageView avatar;
    URL avatarUrl = null;
    boolean loaded = false;
    ImageLoadListener callback = new BetClassificationImageCallback(this);
}
