/*
 * Caches a match event row's minute and description views, looked up once per inflated row.
 */
package com.galmebex.android.adapters;

import android.widget.TextView;

class MatchEventHolder {
	TextView minuteView;
	TextView eventView;
}
