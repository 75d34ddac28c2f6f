/*
 * Caches one table row's container and its nine text views, so ClassificationAdapter looks them up
 * only when a row is first inflated.
 */
package com.galmebex.android.adapters;

import android.widget.LinearLayout;
import android.widget.TextView;

class ClassificationViewHolder {

    LinearLayout containerLayout;
    TextView positionText;
    TextView teamText;
    TextView playedText;
    TextView winText;
    TextView drawnText;
    TextView lostText;
    TextView scoredText;
    TextView againstText;
    TextView pointsText;
}
