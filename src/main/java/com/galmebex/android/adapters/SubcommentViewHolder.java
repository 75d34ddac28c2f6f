/*
 * Caches a reply row's three text views and keeps a reference to the SubcommentAdapter that
 * created it.
 */
package com.galmebex.android.adapters;

import android.widget.TextView;

class SubcommentViewHolder {
    TextView userText;
    TextView bodyText;
    TextView dateText;

    final SubcommentAdapter adapter;

    SubcommentViewHolder(SubcommentAdapter adapter) {
        this.adapter = adapter;
    }
}
